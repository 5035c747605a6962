package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;

/**
 * Cacheble wrapper for BranchData. data stays null until setData is called.
 */
public class Branch implements Cacheble {

    private BranchData data;

    public BranchData getData() {
        return data;
    }

    public void setData(BranchData data) {
        this.data = data;
    }

    /**
     * Every instance returns this same key, whatever its data.
     */
    @Override
    public String key() {
        return "temp key";
    }
}
