/*
 * User order cache on AbstractBaseCache, handing all three arguments to the base; only
 * getPreferenceName is defined here.
 */
package io.app.utsav.data.cache;

import android.content.Context;

import io.app.utsav.data.cache.base.AbstractBaseCache;
import io.app.utsav.data.repository.datastore.impl.UserOrderLocalDatastore;

/**
 * {@link UserOrderCache} class
 */

public class UserOrderCache extends AbstractBaseCache<UserOrderLocalDatastore> {

    public UserOrderCache(Context context, UserOrderLocalDatastore databaseDatastore, String lastCacheUpdate) {
        super(context, databaseDatastore, lastCacheUpdate);
    }

    @Override
    protected String getPreferenceName() {
        // Read at runtime, giving "UserOrderCache" here or a subclass's own simple name.
        return getClass().getSimpleName();
    }
}
