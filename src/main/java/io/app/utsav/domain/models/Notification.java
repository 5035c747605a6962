package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;

/**
 * Cacheble wrapper for NotificationData. data stays null until setData is called.
 */
public class Notification implements Cacheble {

    private NotificationData data;

    public NotificationData getData() {
        return data;
    }

    public void setData(NotificationData data) {
        this.data = data;
    }

    /**
     * Fixed key shared with Offer, Price and the others. It does not vary with data.
     */
    @Override
    public String key() {
        return "temp key";
    }
}
