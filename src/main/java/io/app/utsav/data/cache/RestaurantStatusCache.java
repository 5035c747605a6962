/*
 * Restaurant status cache on AbstractBaseCache, passing context, local datastore and last-update
 * key straight to the base; only getPreferenceName is defined here.
 */
package io.app.utsav.data.cache;

import android.content.Context;

import io.app.utsav.data.cache.base.AbstractBaseCache;
import io.app.utsav.data.repository.datastore.impl.RestaurantStatusLocalDatastore;

/**
 * {@link RestaurantStatusCache} class.
 *
 */
 
public class RestaurantStatusCache extends AbstractBaseCache<RestaurantStatusLocalDatastore> {

    public RestaurantStatusCache(Context context, RestaurantStatusLocalDatastore databaseDatastore, String lastCacheUpdate) {
        super(context, databaseDatastore, lastCacheUpdate);
    }

    @Override
    protected String getPreferenceName() {
        // Uses the class literal, so the result stays "RestaurantStatusCache" even when
        // subclassed.
        return RestaurantStatusCache.class.getSimpleName();
    }
}
