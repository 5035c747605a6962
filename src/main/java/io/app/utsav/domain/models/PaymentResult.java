package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;
import io.app.utsav.data.network.models.CommonResponse;

/**
 * The common response fields of a payment, cacheable under the shared fixed key.
 */
public class PaymentResult extends CommonResponse implements Cacheble {

    /**
     * Adds only the cache key. Every field comes from CommonResponse.
     */
    @Override
    public String key() {
        return "temp key";
    }
}
