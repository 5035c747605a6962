/*
 * Response model whose payload is a list of ReusableReviewsUser entries; SuppressWarnings on the
 * class silences all compiler warnings in it.
 */
package io.app.utsav.data.network.models;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class MerchantReviews extends CommonResponse {
    private ArrayList<ReusableReviewsUser> data;

    public ArrayList<ReusableReviewsUser> getData() {
        return data;
    }

    public void setData(ArrayList<ReusableReviewsUser> data) {
        this.data = data;
    }
}
