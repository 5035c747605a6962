/*
 * Holds a list of UserArray entries for a CRM response; the list is null until setUserArray is
 * called.
 */
package io.app.utsav.data.network.models;

import java.util.ArrayList;

public class CRMData {

    private ArrayList<UserArray> userArray;

    public ArrayList<UserArray> getUserArray() {
        return userArray;
    }

    public void setUserArray(ArrayList<UserArray> userArray) {
        this.userArray = userArray;
    }


}
