package io.app.utsav.data.cache.base;

import android.content.Context;

import io.app.utsav.data.cache.FileManager;
import io.app.utsav.data.repository.datastore.Datastore;

/**
 * Base cache: remembers when its data was last refreshed, in the preference file named by
 * {@link #getPreferenceName()}, and counts as expired ten minutes later (or when never refreshed).
 *
 * @param <D> the local datastore holding the cached data
 */
public abstract class AbstractBaseCache<D extends Datastore<?>> implements BaseCache {

    /**
     * Ten minutes: 60 * 1000 * 10 = 600000 ms.
     */
    private static final long EXPIRATION_TIME = 60 * 1000 * 10;

    private final Context mContext;
    private final D mDatabaseDatastore;
    private final String mLastCacheUpdateKey;
    /**
     * Shared singleton; every cache writes through the same FileManager.
     */
    private final FileManager mFileManager = FileManager.getInstance();

    public AbstractBaseCache(Context context, D databaseDatastore, String lastCacheUpdateKey) {
        mContext = context;
        mDatabaseDatastore = databaseDatastore;
        mLastCacheUpdateKey = lastCacheUpdateKey;
    }

    /**
     * Name of the preference file that keeps the last update time.
     */
    protected abstract String getPreferenceName();

    @Override
    public boolean isCached(long id) throws Exception {
        // Counts as cached when the datastore holds an entry under the id in decimal form, e.g. 42
        // as "42".
        return mDatabaseDatastore.get(String.valueOf(id), null) != null;
    }

    @Override
    public boolean isExpired() {
        // A never-written time reads as 0, so the cache starts out expired.
        return System.currentTimeMillis() - getLastCacheUpdateTimeMillis() > EXPIRATION_TIME;
    }

    /**
     * Forgets the last update time, so the cache counts as expired until it is refreshed again.
     */
    @Override
    public void evictAll() {
        // With 0 stored, now minus 0 is far past ten minutes.
        mFileManager.writeToPreferences(mContext, getPreferenceName(), mLastCacheUpdateKey, 0);
    }

    @Override
    public void setLastCacheUpdateTimeMillis() {
        // Call this after the data is refreshed; the ten minutes run from this moment.
        mFileManager.writeToPreferences(mContext, getPreferenceName(), mLastCacheUpdateKey, System.currentTimeMillis());
    }

    @Override
    public long getLastCacheUpdateTimeMillis() {
        return mFileManager.getFromPreferences(mContext, getPreferenceName(), mLastCacheUpdateKey);
    }
}
