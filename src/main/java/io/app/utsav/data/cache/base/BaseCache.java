package io.app.utsav.data.cache.base;

/**
 * Represents base interface for any type of cache
 */
public interface BaseCache {
    //Publics

    /**
     * Checks if data is present inside the cache.
     *
     * @return true, if data is present in the cache, false otherwise
     */
    boolean isCached(long id) throws Exception;

    /**
     * Sets the last cache update time
     */
    void setLastCacheUpdateTimeMillis();

    /**
     * Returns the last cache update time
     *
     * @return timestamp of the last cache update
     */
    long getLastCacheUpdateTimeMillis();

    /**
     * Checks if the cache is expired.
     *
     * @return true, the cache is expired, otherwise false.
     */
    boolean isExpired();

    /**
     * Evict all cache elements from the cache
     */
    void evictAll();
}
