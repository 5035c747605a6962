package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;

/**
 * Cacheble wrapper for MenuData. data stays null until setData is called.
 */
public class Menu implements Cacheble {

    private MenuData data;

    public MenuData getData() {
        return data;
    }

    public void setData(MenuData data) {
        this.data = data;
    }

    /**
     * Every menu returns this same key, whatever its data.
     */
    @Override
    public String key() {
        return "temp key";
    }
}
