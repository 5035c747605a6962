/*
 * Abstract cloud side of CuratedDatastore. It keeps a RestApi, a local curated datastore and a
 * RestaurantCache, none of which this class reads. Its writes report false and getAll returns
 * null.
 */
package io.app.utsav.data.repository.datastore.impl;

import io.app.utsav.data.cache.RestaurantCache;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.repository.datastore.CuratedDatastore;

import java.util.List;
import java.util.Map;

/**
 * Cloud executor of {@link CuratedDatastore} that serves samples of objects
 * Implementation of {@link CuratedCloudDatastore} class to get or put {@link io.app.utsav.domain.models.SampleModel} from
 * the network.
 */
public abstract class CuratedCloudDatastore implements CuratedDatastore {

    /**
     * Package-private, so code in this package, subclasses included, can reach the API directly.
     */
    RestApi api;
    private final CuratedDatastore mCuratedDatabaseDatastore;
    private final RestaurantCache mCache;

    public CuratedCloudDatastore(RestApi restApi, CuratedDatastore localDatastore, RestaurantCache cache) {
        api = restApi;
        mCuratedDatabaseDatastore = localDatastore;
        mCache = cache;
    }

    @Override
    public boolean insert(io.app.utsav.domain.models.SampleModel model, Map<String, String> params) throws Exception {
        return false;
    }

    @Override
    public boolean update(io.app.utsav.domain.models.SampleModel model, Map<String, String> params) throws Exception {
        return false;
    }

    @Override
    public boolean delete(io.app.utsav.domain.models.SampleModel model, Map<String, String> params) throws Exception {
        return false;
    }

    /**
     * Here <SampleModel> is a type variable of the method, not the domain class, so the caller
     * chooses the element type.
     */
    @Override
    public <SampleModel> List<SampleModel> getAll() {
        return null;
    }
}
