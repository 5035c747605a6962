package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;
import io.app.utsav.data.network.models.CommonResponse;

/**
 * The common response fields of an order cancellation, cacheable under the shared fixed key.
 */
public class CancelOrderResult extends CommonResponse implements Cacheble {

    /**
     * Every cancellation result returns this same key, whatever its response fields.
     */
    @Override
    public String key() {
        return "temp key";
    }
}
