/*
 * Adds a list of ReusableUser, held in data, to the fields inherited from CommonResponse, storing
 * it as given.
 */
package io.app.utsav.data.network.models;

import java.util.ArrayList;

public class UserList extends CommonResponse {
    private ArrayList<ReusableUser> data;

    public ArrayList<ReusableUser> getData() {
        return data;
    }

    public void setData(ArrayList<ReusableUser> data) {
        this.data = data;
    }
}
