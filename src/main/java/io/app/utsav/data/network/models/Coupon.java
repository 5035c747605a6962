/*
 * Response wrapper that adds one CouponData payload, reached through getData and setData.
 */
package io.app.utsav.data.network.models;

public class Coupon extends CommonResponse {

    private CouponData data;

    public CouponData getData() {
        return data;
    }

    public void setData(CouponData data) {
        this.data = data;
    }

}
