package io.app.utsav.data.repository.datastore;

import io.app.utsav.domain.models.SampleModel;

import java.util.List;

/***
 * A {@link Datastore} extended with a method to fetch all results
 */
public interface CuratedDatastore extends Datastore<SampleModel> {
    /***
     * Gets all the results from the given {@link Datastore}
     * @return List
     */
    <T> List<T> getAll();
}
