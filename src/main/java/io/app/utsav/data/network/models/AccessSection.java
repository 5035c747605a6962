/*
 * Groups a list of AccessDetails under one branch, identified by branchName and branchID. The list
 * is stored and returned by reference, so editing the list from getAccessDetails changes this
 * section; it stays null until setAccessDetails is called.
 */
package io.app.utsav.data.network.models;

import io.app.utsav.data.network.models.base.NetworkBaseModel;

import java.util.ArrayList;

public class AccessSection implements NetworkBaseModel {

    private String branchName;
    private ArrayList<AccessDetails> accessDetails;
    private String branchID;

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public ArrayList<AccessDetails> getAccessDetails() {
        return accessDetails;
    }

    public void setAccessDetails(ArrayList<AccessDetails> accessDetails) {
        this.accessDetails = accessDetails;
    }

    public String getBranchID() {
        return branchID;
    }

    public void setBranchID(String branchID) {
        this.branchID = branchID;
    }
}
