package io.app.utsav.data.repository.datastore.factory;

import android.content.Context;

import io.app.utsav.data.cache.RestaurantStatusCache;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.repository.datastore.RestaurantStatusDatastore;
import io.app.utsav.data.repository.datastore.impl.RestaurantStatusCloudDatastore;
import io.app.utsav.data.repository.datastore.impl.RestaurantStatusLocalDatastore;

/**
 * Factory class that is responsible for creating Datastore instance both cloud and offline and decide which one
 * to use when looking for data, based on whether the cache is expired.
 */
public class RestaurantStatusFactory {


    private final Context mContext;
    private RestaurantStatusDatastore mRestaurantStatusCloudDatastore;
    private RestaurantStatusDatastore mRestaurantStatusLocalDatastore;
    private final RestaurantStatusCache mCache;


    /**
     * Create an instance of a RestaurantStatusFactory
     *
     * @param context the context
     */
    public RestaurantStatusFactory(Context context) {
        // Build order: the local store first, then the cache that wraps it, then the cloud store
        // that uses both.
        mContext = context;
        mRestaurantStatusLocalDatastore = createDatabaseDatastore();
        // The cast requires createDatabaseDatastore to return a RestaurantStatusLocalDatastore,
        // and the key is "RestaurantStatusFactory_update".
        mCache =new RestaurantStatusCache(context, (RestaurantStatusLocalDatastore) mRestaurantStatusLocalDatastore, RestaurantStatusFactory.class.getSimpleName() + "_update");
        mRestaurantStatusCloudDatastore = createCloudDatastore();
    }

    /**
     * Create {@link RestaurantStatusDatastore} from the factory
     *
     * @return a datastore ready to fetch data
     */
    public RestaurantStatusDatastore create() {
        // Unexpired cache gives local data; otherwise the network store is used and refreshes the
        // cache.
        RestaurantStatusDatastore datastore;
        if (!mCache.isExpired()) {
            datastore = mRestaurantStatusLocalDatastore;
        } else {
            datastore = mRestaurantStatusCloudDatastore;
        }
        return datastore;
    }



    public RestaurantStatusDatastore createCloudDatastore() {
        final RestApi restApi = new RestApiImpl(mContext);

        return new RestaurantStatusCloudDatastore(mContext, restApi, mRestaurantStatusLocalDatastore, mCache);
    }

    public RestaurantStatusDatastore createDatabaseDatastore() {
        return new RestaurantStatusLocalDatastore(mContext);
    }


}
