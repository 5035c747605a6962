/*
 * Cacheable address payload. It inherits whatever fields CommonResponse declares and adds one
 * AddressDetailsData. key() is a fixed string shared by all instances.
 */
package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;
import io.app.utsav.data.network.models.CommonResponse;

public class AddressDetails extends CommonResponse implements Cacheble {
    private AddressDetailsData data;

    public AddressDetailsData getData() {
        return data;
    }

    public void setData(AddressDetailsData data) {
        this.data = data;
    }

    @Override
    public String key() {
        return "temp key";
    }
}
