/*
 * Extends CommonResponse with an AddressDetailsData payload; the field is declared after its
 * accessors, which Java allows.
 */
package io.app.utsav.data.network.models;

import io.app.utsav.data.network.models.base.NetworkBaseModel;

public class AddressDetails extends CommonResponse implements NetworkBaseModel{


    public AddressDetailsData getData() {
        return data;
    }

    public void setData(AddressDetailsData data) {
        this.data = data;
    }

    private AddressDetailsData data;
}
