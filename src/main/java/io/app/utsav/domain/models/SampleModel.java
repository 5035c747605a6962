/*
 * Holds one int fixed at construction, exposed through getValue, and supplies the key() method the
 * Cacheble contract requires.
 */
package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;

/**
 * Samples model to implement Cacheable interface
 */

public class SampleModel implements Cacheble{

    private int mValue;

    public SampleModel(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    @Override
    public String key() {
        return "temp key";
    }
}
