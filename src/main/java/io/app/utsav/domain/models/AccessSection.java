/*
 * Parcelable record of one branch: its name, its ID and a list of AccessDetails.
 * LoginUserDetailData parcels lists of these through CREATOR, so the byte layout here is nested
 * inside that parent's parcel.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AccessSection implements Parcelable {

    /**
     * Used by Parcel.createTypedArrayList in LoginUserDetailData to rebuild each element of its
     * access list.
     */
    public static final Creator<AccessSection> CREATOR = new Creator<AccessSection>() {
        @Override
        public AccessSection createFromParcel(Parcel in) {
            return new AccessSection(in);
        }

        @Override
        public AccessSection[] newArray(int size) {
            return new AccessSection[size];
        }
    };
    private ArrayList<AccessDetails> accessDetails;
    private String branchName;
    private String branchID;

    public AccessSection() {
    }

    /**
     * Reads the list, then the name, then the ID, mirroring writeToParcel exactly. A reorder on
     * only one side would make the strings land in the wrong fields.
     */
    protected AccessSection(Parcel in) {
        accessDetails = in.createTypedArrayList(AccessDetails.CREATOR);
        branchName = in.readString();
        branchID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, and createTypedArrayList returns null for it,
        // so an unset list round-trips as null rather than empty.
        dest.writeTypedList(accessDetails);
        dest.writeString(branchName);
        dest.writeString(branchID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
