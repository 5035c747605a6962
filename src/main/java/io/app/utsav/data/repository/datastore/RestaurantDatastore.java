/*
 * Datastore for restaurant Branch models that adds a lookup by id alone and a method returning
 * every branch. It also declares insert, update and delete again with the same signatures as
 * Datastore.
 */
package io.app.utsav.data.repository.datastore;

import io.app.utsav.domain.models.Branch;

import java.util.List;
import java.util.Map;

/**
 * A {@link Datastore}
 * for restaurant branches
 */
public interface RestaurantDatastore extends Datastore<Branch> {
    /**
     * This overloads the inherited get(id, params), so implementers must provide both.
     */
    Branch get(Object id) throws Exception;

    /**
     * Returns every stored branch as a list, and may throw like the other operations.
     */
    List<Branch> getAll() throws Exception;

    boolean delete(Branch model, Map<String,String> params) throws Exception;

    boolean update(Branch model, Map<String,String> params) throws Exception;

    boolean insert(Branch model, Map<String,String> params) throws Exception;
}
