/*
 * Wraps a LoyaltyPointData for the cache layer. Every instance reports the same fixed key, so all
 * instances share one key.
 */
package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;

public class LoyaltyPoint implements Cacheble {

    private LoyaltyPointData data;

    public LoyaltyPointData getData() {
        return data;
    }

    public void setData(LoyaltyPointData data) {
        this.data = data;
    }

    @Override
    public String key() {
        return "temp key";
    }
}
