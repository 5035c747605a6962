/*
 * Generic CRUD contract for an entity type T, where every operation takes a string map of
 * selection arguments and may throw any Exception.
 */
package io.app.utsav.domain.repository;

import java.util.Map;

public interface Repository<T> {
    boolean insert(T entity, Map<String, String> selectionArgs) throws Exception;

    boolean update(T entity, Map<String, String> selectionArgs) throws Exception;

    boolean delete(T entity, Map<String, String> selectionArgs) throws Exception;

    T get(Object key, Map<String, String> selectionArgs) throws Exception;
}
