/*
 * Cart details cache on AbstractBaseCache, which receives the context, local datastore and
 * last-update key unchanged; the only behaviour added here is the getPreferenceName value.
 */
package io.app.utsav.data.cache;

import android.content.Context;

import io.app.utsav.data.cache.base.AbstractBaseCache;
import io.app.utsav.data.repository.datastore.impl.CartDetailsLocalDatastore;

/**
 * {@link CartDetailsCache} class.
 */

public class CartDetailsCache extends AbstractBaseCache<CartDetailsLocalDatastore> {

    public CartDetailsCache(Context context, CartDetailsLocalDatastore databaseDatastore, String lastCacheUpdate) {
        super(context, databaseDatastore, lastCacheUpdate);
    }

    @Override
    protected String getPreferenceName() {
        // Taken from the class literal, so it is always "CartDetailsCache", even in a subclass.
        return CartDetailsCache.class.getSimpleName();
    }
}
