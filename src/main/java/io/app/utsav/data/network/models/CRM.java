/*
 * Response type adding a CRMData payload to CommonResponse.
 */
package io.app.utsav.data.network.models;

public class CRM extends CommonResponse {
    private CRMData data;

    public CRMData getData() {
        return data;
    }

    public void setData(CRMData data) {
        this.data = data;
    }
}
