/*
 * Gives implementers a string key, plus a shared placeholder key.
 */
package io.app.utsav.data.cache.base;

public interface Cacheble {
    public static final String KEY_TEMP = "temp key";
    String key();
}
