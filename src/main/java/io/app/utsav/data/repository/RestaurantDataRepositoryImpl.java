/*
 * Serves Branch data through two datastores obtained from RestaurantDataFactory. Each operation
 * first calls the cloud datastore, ignoring any exception and any result, then runs the same
 * operation on the database datastore and returns that result. The factory's create methods are
 * called afresh on every operation.
 */
package io.app.utsav.data.repository;

import android.content.Context;

import io.app.utsav.data.repository.datastore.factory.RestaurantDataFactory;
import io.app.utsav.domain.models.Branch;
import io.app.utsav.domain.repository.RestaurantDataRepository;

import java.util.List;
import java.util.Map;

public class RestaurantDataRepositoryImpl implements RestaurantDataRepository {

    private static final String BASE_URL = "";
    private RestaurantDataFactory restaurantDataFactory;

    public RestaurantDataRepositoryImpl(Context context) {
        this.restaurantDataFactory = new RestaurantDataFactory(context);
    }

    @Override
    public boolean insert(Branch model, Map<String, String> params) throws Exception {
        try {
            // A cloud failure is swallowed, so only the database insert decides the result and can
            // throw.
            restaurantDataFactory.createCloudDatastore().insert(model, params);
        } catch (Exception ignored) {
        }
        return restaurantDataFactory.createDatabaseDatastore().insert(model, params);
    }


    @Override
    public boolean update(Branch model, Map<String, String> params) throws Exception {
        try {
            restaurantDataFactory.createCloudDatastore().update(model, params);
        } catch (Exception ignored) {
        }
        return restaurantDataFactory.createDatabaseDatastore().update(model, params);
    }

    @Override
    public Branch get(Object id, Map<String, String> params) throws Exception {
        // The params are not passed on, and the lookup uses the ID alone.
        return get(id);
    }

    @Override
    public Branch get(Object id) throws Exception {
        try {
            // The cloud result is discarded, and the returned Branch always comes from the
            // database datastore.
            restaurantDataFactory.createCloudDatastore().get(id);
        } catch (Exception ignored) {
        }
        return restaurantDataFactory.createDatabaseDatastore().get(id);
    }

    @Override
    public List<Branch> getAll() throws Exception {
        try {
            // Same pattern: the returned list comes from the database datastore only.
            restaurantDataFactory.createCloudDatastore().getAll();
        } catch (Exception ignored) {
        }
        return restaurantDataFactory.createDatabaseDatastore().getAll();
    }

    @Override
    public boolean delete(Branch model, Map<String, String> params) throws Exception {
        try {
            // Cloud delete errors are ignored, and the database delete's outcome is returned.
            restaurantDataFactory.createCloudDatastore().delete(model, params);
        } catch (Exception ignored) {
        }
        return restaurantDataFactory.createDatabaseDatastore().delete(model, params);
    }

}
