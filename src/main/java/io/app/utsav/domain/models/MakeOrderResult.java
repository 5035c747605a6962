package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;

/**
 * Marker for a placed order. It carries nothing: placing an order only reports success or failure.
 */
public class MakeOrderResult implements Cacheble {

    /**
     * This is the fixed key for every instance, because the class has no state to key on.
     */
    @Override
    public String key() {
        return "temp key";
    }
}
