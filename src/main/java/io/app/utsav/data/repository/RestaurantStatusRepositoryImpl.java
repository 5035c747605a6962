/*
 * Sends RestaurantStatus operations to one of two datastores that RestaurantStatusFactory builds.
 * get goes to the cloud datastore, while insert, update and delete go to the database datastore.
 * The factory is created once in the constructor and is asked for a datastore again on every call.
 */
package io.app.utsav.data.repository;

import android.content.Context;

import io.app.utsav.data.repository.datastore.factory.RestaurantStatusFactory;
import io.app.utsav.domain.models.RestaurantStatus;
import io.app.utsav.domain.repository.RestaurantStatusRepository;

import java.util.Map;

public class RestaurantStatusRepositoryImpl implements RestaurantStatusRepository {
    private Context mContext;
    private RestaurantStatusFactory restaurantStatusFactory;

    /**
     * The factory is built from the same context that is stored here, so every datastore it makes
     * shares that context.
     */
    public RestaurantStatusRepositoryImpl(Context mContext) {
        this.mContext = mContext;
        this.restaurantStatusFactory = new RestaurantStatusFactory(this.mContext);
    }

    @Override
    public boolean insert(RestaurantStatus model, Map<String, String> params) throws Exception {
        return restaurantStatusFactory.createDatabaseDatastore().insert(model, params);
    }

    @Override
    public boolean update(RestaurantStatus model, Map<String, String> params) throws Exception {
        return restaurantStatusFactory.createDatabaseDatastore().update(model, params);
    }

    @Override
    public RestaurantStatus get(Object id, Map params) throws Exception {
        // Reads use the cloud datastore, while the three write methods use the database datastore.
        return restaurantStatusFactory.createCloudDatastore().get(id, params);
    }

    @Override
    public boolean delete(RestaurantStatus model, Map<String, String> params) throws Exception {
        return restaurantStatusFactory.createDatabaseDatastore().delete(model, params);
    }


}
