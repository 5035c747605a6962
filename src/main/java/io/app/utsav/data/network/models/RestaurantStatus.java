/*
 * Response wrapper that adds a RestaurantStatusData payload, under data, to the fields of
 * CommonResponse.
 */
package io.app.utsav.data.network.models;

public class RestaurantStatus extends CommonResponse{
    private RestaurantStatusData data;

    public RestaurantStatusData getData() {
        return data;
    }

    public void setData(RestaurantStatusData data) {
        this.data = data;
    }
}
