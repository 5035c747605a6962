/*
 * Repository for Branch entities that redeclares the three write methods and adds a get keyed
 * without selection arguments plus a getAll returning a list of Branch objects, so implementers
 * must supply both get overloads.
 */
package io.app.utsav.domain.repository;

import io.app.utsav.domain.models.Branch;

import java.util.List;
import java.util.Map;

public interface RestaurantDataRepository extends Repository<Branch> {

    boolean insert(Branch entity, Map<String, String> selectionArgs)
            throws Exception;

    boolean update(Branch entity, Map<String, String> selectionArgs)
            throws Exception;

    boolean delete(Branch entity, Map<String, String> selectionArgs)
            throws Exception;

    Branch get(Object key) throws Exception;

    List<Branch> getAll() throws Exception;
}
