/*
 * Response model whose payload is a list of FeedListData entries; the getter returns the stored
 * list reference itself.
 */
package io.app.utsav.data.network.models;

import java.util.ArrayList;

public class MentionData extends CommonResponse{
    private ArrayList<FeedListData> data;

    public ArrayList<FeedListData> getData() {
        return data;
    }

    public void setData(ArrayList<FeedListData> data) {
        this.data = data;
    }
}
