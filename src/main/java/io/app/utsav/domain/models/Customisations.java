/*
 * Cacheable wrapper around one CustomisationsData. Every instance returns the same fixed key
 * string.
 */
package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;

public class Customisations implements Cacheble {
    private CustomisationsData data;

    public CustomisationsData getData() {
        return data;
    }

    public void setData(CustomisationsData data) {
        this.data = data;
    }

    @Override
    public String key() {
        return "temp key";
    }
}
