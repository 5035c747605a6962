package io.app.utsav.data.repository.datastore.factory;

import android.content.Context;

import io.app.utsav.data.cache.CartDetailsCache;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.repository.datastore.CartDetailsDatastore;
import io.app.utsav.data.repository.datastore.impl.CartDetailsCloudDatastore;
import io.app.utsav.data.repository.datastore.impl.CartDetailsLocalDatastore;

/**
 * Factory class that is responsible for creating Datastore instance both cloud and offline and decide which one
 * to use when looking for data, based on whether the cache is expired.
 */
public class CartDetailsFactory {


    private final Context mContext;
    private CartDetailsDatastore mCartDetailsCloudDatastore;
    private CartDetailsDatastore mCartDetailsLocalDatastore;
    private final CartDetailsCache mCache;

    /**
     * Create an instance of a CartDetailsFactory
     *
     * @param context the context
     */
    public CartDetailsFactory(Context context) {
        // Order matters: the cache needs the local datastore, and the cloud datastore needs both,
        // so each must exist before the next is built.
        mContext = context;
        mCartDetailsLocalDatastore = createLocalDatastore();
        // The cast only holds while createLocalDatastore returns a CartDetailsLocalDatastore, and
        // the cache key is "CartDetailsFactory_update".
        mCache =new CartDetailsCache(mContext, (CartDetailsLocalDatastore) mCartDetailsLocalDatastore, CartDetailsFactory.class.getSimpleName() + "_update");
        mCartDetailsCloudDatastore = createCloudDatastore();
    }

    /**
     * Create {@link CartDetailsDatastore} from the factory
     *
     * @return a datastore ready to fetch data
     */
    public CartDetailsDatastore create() {
        // Serves from local preferences while the cache is fresh; once it expires, the cloud store
        // is returned, and it refreshes local data and the cache time.
        CartDetailsDatastore datastore;
        if (!mCache.isExpired()) {
            datastore = mCartDetailsLocalDatastore;
        } else {
            datastore = mCartDetailsCloudDatastore;
        }
        return datastore;
    }



    public CartDetailsDatastore createCloudDatastore() {
        final RestApi restApi = new RestApiImpl(mContext);

        return new CartDetailsCloudDatastore(mContext, restApi, mCartDetailsLocalDatastore, mCache);
    }

    public CartDetailsDatastore createLocalDatastore() {
        return new CartDetailsLocalDatastore(mContext);
    }



}
