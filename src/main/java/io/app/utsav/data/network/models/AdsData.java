/*
 * Extends CommonResponse with a list of Ads as its data, null until setData is called.
 */
package io.app.utsav.data.network.models;

import java.util.ArrayList;

public class AdsData extends CommonResponse {
    private ArrayList<Ads> data;

    public ArrayList<Ads> getData() {
        return data;
    }

    public void setData(ArrayList<Ads> data) {
        this.data = data;
    }
}
