package io.app.utsav.data.cache;

import android.content.Context;
import android.util.LruCache;

import io.app.utsav.data.cache.base.BaseCache;
import io.app.utsav.data.cache.base.Cacheble;
import io.app.utsav.data.repository.datastore.AddSkipUserDatastore;

/**
 * {@link AddSkipUserCache} class used to make simple cache for skipped users.
 */
public class AddSkipUserCache implements BaseCache {


    /**
     * Memory cache holds at most 100 entries; older entries drop out least recently used first.
     */
    private static final int MAX_SIZE = 100;
    /**
     * Ten minutes: 60 * 1000 * 10 = 600000 ms.
     */
    private static final long EXPIRATION_TIME = 60 * 1000 * 10;

    private static AddSkipUserCache ourInstance;
    private final FileManager fileManager;
    private Context context;
    private static final String SETTINGS_FILE_NAME = "io.app.eatrepeat_preferences_skipuser";
    /**
     * Static but set by every constructor, so all instances share the key given to the latest one
     * created.
     */
    private static String SETTINGS_KEY_LAST_CACHE_UPDATE;

    private AddSkipUserDatastore databaseDatastore;
    private LruCache<Long, Cacheble> memCache;

    /**
     * Private constructor of {@link AddSkipUserCache} create chache object and file manager
     * singelton object.
     *
     * @param context           The context for AddSkipUserCache
     * @param databaseDatastore for AddSkipUserCache
     * @param lastCacheUpdate   preference key of the last cache update time
     */
    private AddSkipUserCache(Context context, AddSkipUserDatastore databaseDatastore, String lastCacheUpdate) {
        this.context = context;
        this.databaseDatastore = databaseDatastore;
        this.memCache = new LruCache<Long, Cacheble>(MAX_SIZE);
        this.fileManager = FileManager.getInstance();
        this.SETTINGS_KEY_LAST_CACHE_UPDATE = lastCacheUpdate;
    }

    /**
     * Creates a new {@link AddSkipUserCache} instance.
     *
     * @param context
     * @param databaseDatastore
     * @param lastCacheUpdate
     * @return
     */
    public static AddSkipUserCache getInstance(Context context, AddSkipUserDatastore databaseDatastore, String lastCacheUpdate) {

        // Every call builds two new objects; the stored instance and the returned one are
        // different, and neither is reused on later calls.
        ourInstance = new AddSkipUserCache(context, databaseDatastore, lastCacheUpdate);
        return new AddSkipUserCache(context, databaseDatastore, lastCacheUpdate);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isCached(long Id) throws Exception {
        // Checks memory first and only falls back to the datastore on a miss.
        return isInMemCache(Id) || databaseDatastore.get(String.valueOf(Id),null) != null;
    }

    @Override
    public boolean isExpired() {
        long currentTime = System.currentTimeMillis();
        long lastUpdateTime = this.getLastCacheUpdateTimeMillis();

        // If the key was never written the stored time is zero, so the cache counts as expired; a
        // time more than ten minutes old also expires it.
        boolean expired = ((currentTime - lastUpdateTime) > EXPIRATION_TIME);

        if (expired) {
            // Checking expiry has the side effect of clearing the memory cache; the datastore is
            // left untouched.
            this.evictAll();
        }

        return expired;
    }

    @Override
    public void evictAll() {
        this.memCache.evictAll();
    }

    @Override
    public void setLastCacheUpdateTimeMillis() {
        long currentMillis = System.currentTimeMillis();
        this.fileManager.writeToPreferences(this.context, SETTINGS_FILE_NAME,
                SETTINGS_KEY_LAST_CACHE_UPDATE, currentMillis);
    }

    @Override
    public long getLastCacheUpdateTimeMillis() {
        return this.fileManager.getFromPreferences(this.context, SETTINGS_FILE_NAME,
                SETTINGS_KEY_LAST_CACHE_UPDATE);
    }

    public void put(long key, Cacheble model) {
        memCache.put(key, model);
    }

    /**
     * Returns the cached model, loading it from the datastore on a memory miss.
     */
    public Cacheble get(long key) throws Exception {
        Cacheble cached = memCache.get(key);
        if (cached == null) {
            // A datastore miss gives null, which the memory cache cannot hold, so it is not put.
            cached = databaseDatastore.get(String.valueOf(key),null);
            if (cached != null) {
                put(key, cached);
            }
        }
        return cached;
    }


    private boolean isInMemCache(long Id) {
        return memCache.get(Id) != null;
    }
}
