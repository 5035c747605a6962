package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;

/**
 * Cacheble wrapper for OfferData. data stays null until setData is called.
 */
public class Offer implements Cacheble {

    private OfferData data;

    public OfferData getData() {
        return data;
    }

    public void setData(OfferData data) {
        this.data = data;
    }

    /**
     * Same fixed key as Notification and Price, whatever the offer data holds.
     */
    @Override
    public String key() {
        return "temp key";
    }
}
