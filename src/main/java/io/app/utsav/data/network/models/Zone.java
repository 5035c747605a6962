/*
 * Adds a ZoneData payload, held in data, to the fields inherited from CommonResponse.
 */
package io.app.utsav.data.network.models;

public class Zone extends CommonResponse {
    private ZoneData data;

    public ZoneData getData() {
        return data;
    }

    public void setData(ZoneData data) {
        this.data = data;
    }
}
