package io.app.utsav.data.repository.datastore.factory;

import android.content.Context;

import io.app.utsav.data.cache.RestaurantCache;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.repository.datastore.RestaurantDatastore;
import io.app.utsav.data.repository.datastore.impl.RestaurantCloudDatastore;
import io.app.utsav.data.repository.datastore.impl.RestaurantLocalDatastore;

/**
 * Factory class that is responsible for creating Datastore instance both cloud and offline and decide which one
 * to use when looking for data, based on whether the cache is expired.
 */
public class RestaurantDataFactory {


    private final Context mContext;
    private RestaurantDatastore mRestaurantCloudDatastore;
    private RestaurantDatastore mRestaurantDatabaseDatastore;
    private final RestaurantCache mCache;

    /**
     * Create an instance of a RestaurantDataFactory
     *
     * @param context the context
     */
    public RestaurantDataFactory(Context context) {
        // The database datastore and cache must exist before createCloudDatastore, which reads
        // both fields.
        mContext = context;
        mRestaurantDatabaseDatastore = createDatabaseDatastore();
        // The key is "CuratedFactory_update", the same string AddSkipUserFactory passes to its
        // cache.
        mCache = RestaurantCache.getInstance(context, mRestaurantDatabaseDatastore, CuratedFactory.class.getSimpleName() + "_update");
        mRestaurantCloudDatastore = createCloudDatastore();
    }

    /**
     * Create {@link RestaurantDatastore} from the factory
     *
     * @return a datastore ready to fetch data
     */
    public RestaurantDatastore create() {
        // A fresh cache selects the database store; an expired one selects the cloud store.
        RestaurantDatastore datastore;
        if (!mCache.isExpired()) {
            datastore = mRestaurantDatabaseDatastore;
        } else {
            datastore = mRestaurantCloudDatastore;
        }
        return datastore;
    }



    public RestaurantDatastore createCloudDatastore() {
        final RestApi restApi = new RestApiImpl(mContext);

        return new RestaurantCloudDatastore(mContext, restApi, mRestaurantDatabaseDatastore, mCache);
    }

    public RestaurantDatastore createDatabaseDatastore() {
        return new RestaurantLocalDatastore(mContext);
    }

}
