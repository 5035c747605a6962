package io.app.utsav.data.repository.datastore.factory;

import android.content.Context;

import io.app.utsav.data.cache.AddSkipUserCache;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.network.RestApiImpl;
import io.app.utsav.data.repository.datastore.AddSkipUserDatastore;
import io.app.utsav.data.repository.datastore.factory.base.AbstractBaseFactory;
import io.app.utsav.data.repository.datastore.impl.AddSkipUserCloudDatastore;
import io.app.utsav.data.repository.datastore.impl.AddSkipUserLocalDatastore;

/**
 * Factory class that is responsible for creating Datastore instance both cloud and offline and decide which one
 * to use when looking for data. AddSkipUserFactory extends the {@link AbstractBaseFactory} that implements generic
 * methods to handle data from <i>local</i> or <i>cloud</i>
 */
public class AddSkipUserFactory extends AbstractBaseFactory<AddSkipUserDatastore, AddSkipUserCache> {


    public AddSkipUserFactory(Context context) {
        super(context);
    }

    /**
     * A new RestApiImpl is built on every call, and the cloud store shares the local datastore and
     * cache held by the base factory.
     */
    @Override
    public AddSkipUserDatastore createCloudDatastore() {
        final RestApi restApi = new RestApiImpl(mContext);

        return new AddSkipUserCloudDatastore(mContext, restApi, localDatastore, mCache);
    }

    @Override
    public AddSkipUserDatastore createLocalDatastore() {
        return new AddSkipUserLocalDatastore(mContext);
    }

    @Override
    protected AddSkipUserCache createCache() {
        // The cache key is built from CuratedFactory's simple name, so it becomes
        // "CuratedFactory_update", the same key RestaurantDataFactory passes to its cache.
        return AddSkipUserCache.getInstance(mContext, localDatastore, CuratedFactory.class.getSimpleName() + "_update");
    }
}
