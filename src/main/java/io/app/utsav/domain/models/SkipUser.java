/*
 * Wraps a SkipUserData payload for the Cacheble layer; data stays null until setData is called.
 */
package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;

public class SkipUser  implements Cacheble {
    private SkipUserData data;

    public SkipUserData getData() {
        return data;
    }

    public void setData(SkipUserData data) {
        this.data = data;
    }

    @Override
    public String key() {
        return "temp key";
    }
}
