/*
 * Wraps a RestaurantStatusData payload for the Cacheble layer. Data starts as an empty instance,
 * so getData is non-null until setData replaces it.
 */
package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;

public class RestaurantStatus implements Cacheble {


    private RestaurantStatusData data = new RestaurantStatusData();

    public RestaurantStatusData getData() {
        return data;
    }

    public void setData(RestaurantStatusData data) {
        this.data = data;
    }

    @Override
    public String key() {
        return "temp key";
    }
}
