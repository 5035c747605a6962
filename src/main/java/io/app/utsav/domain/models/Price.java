package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;

/**
 * Cacheble wrapper for PriceData. data stays null until setData is called.
 */
public class Price implements Cacheble {

    private PriceData data;

    public PriceData getData() {
        return data;
    }

    public void setData(PriceData data) {
        this.data = data;
    }

    /**
     * Fixed key, so every Price shares one key whatever its data.
     */
    @Override
    public String key() {
        return "temp key";
    }
}
