package io.app.utsav.data.repository.datastore.factory.base;

import android.content.Context;

import io.app.utsav.data.cache.base.BaseCache;
import io.app.utsav.data.repository.datastore.Datastore;

/**
 * Base of the datastore factories: builds the local datastore first, then the cache over it, so
 * both exist when a subclass creates its cloud datastore.
 */
public abstract class AbstractBaseFactory<D extends Datastore<?>, C extends BaseCache> {

    protected Context mContext;
    protected D localDatastore;
    protected C mCache;

    public AbstractBaseFactory(Context context) {
        mContext = context;
        // These calls run before the subclass constructor body, so createLocalDatastore and
        // createCache must not rely on the subclass's own fields.
        localDatastore = createLocalDatastore();
        mCache = createCache();
    }

    public abstract D createCloudDatastore();

    public abstract D createLocalDatastore();

    protected abstract C createCache();
}
