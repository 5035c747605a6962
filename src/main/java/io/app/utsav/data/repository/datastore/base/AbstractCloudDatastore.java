package io.app.utsav.data.repository.datastore.base;

import android.content.Context;

import io.app.utsav.data.cache.base.BaseCache;
import io.app.utsav.data.network.RestApi;
import io.app.utsav.data.repository.datastore.Datastore;

/**
 * Base of the cloud datastores: holds what a subclass needs to call the server, store the answer
 * in the local datastore and stamp the cache.
 */
public abstract class AbstractCloudDatastore<T> implements Datastore<T> {

    protected Context mContext;
    protected RestApi mRestApi;
    protected Datastore<T> localDatastore;
    protected BaseCache mCache;

    /**
     * Only keeps the four references. A subclass decides when to call the server, write to
     * localDatastore and stamp mCache.
     */
    public AbstractCloudDatastore(Context context, RestApi restApi, Datastore<T> localDatastore, BaseCache cache) {
        mContext = context;
        mRestApi = restApi;
        this.localDatastore = localDatastore;
        mCache = cache;
    }
}
