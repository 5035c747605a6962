/*
 * Cacheable wrapper around one ActiveOrdersData. key() returns the same fixed string for every
 * instance.
 */
package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;

public class ActiveOrders implements Cacheble {
    private ActiveOrdersData data;

    public ActiveOrdersData getData() {
        return data;
    }

    public void setData(ActiveOrdersData data) {
        this.data = data;
    }

    @Override
    public String key() {
        return "temp key";
    }
}
