/*
 * Wraps a ZoneData payload for the Cacheble layer; unlike RestaurantStatus, data starts null until
 * setData is called.
 */
package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;

public class Zone implements Cacheble{

    private ZoneData data;

    public ZoneData getData() {
        return data;
    }

    public void setData(ZoneData data) {
        this.data = data;
    }

    @Override
    public String key() {
        return "temp key";
    }
}
