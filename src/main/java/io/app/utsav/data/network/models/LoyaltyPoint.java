/*
 * Response model that wraps one LoyaltyPointData payload on top of the shared CommonResponse
 * fields.
 */
package io.app.utsav.data.network.models;

public class LoyaltyPoint extends CommonResponse{
    private LoyaltyPointData data;

    public LoyaltyPointData getData() {
        return data;
    }

    public void setData(LoyaltyPointData data) {
        this.data = data;
    }
}
