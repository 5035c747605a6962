/*
 * User cache on AbstractBaseCache backed by AddSkipUserLocalDatastore; its three arguments go
 * straight to the base constructor.
 */
package io.app.utsav.data.cache;

import android.content.Context;

import io.app.utsav.data.cache.base.AbstractBaseCache;
import io.app.utsav.data.repository.datastore.impl.AddSkipUserLocalDatastore;

/**
 * {@link UserCache} class for user preferance caching
 */
 
public class UserCache extends AbstractBaseCache<AddSkipUserLocalDatastore> {

    public UserCache(Context context, AddSkipUserLocalDatastore databaseDatastore, String lastCacheUpdate) {
        super(context, databaseDatastore, lastCacheUpdate);
    }

    @Override
    protected String getPreferenceName() {
        // Resolved at runtime: "UserCache" here, but a subclass would return its own simple name.
        return getClass().getSimpleName();
    }
}
