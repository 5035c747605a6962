/*
 * Holds one user's details as plain strings plus a list of UserAddress entries, so Android can
 * pass them between components as a Parcelable. writeToParcel writes the seven strings and then
 * the address list. CREATOR rebuilds an instance through the Parcel constructor, which reads them
 * back in that same sequence. The getters and setters pass field references straight through, so
 * the list getAddressArray returns is the one this object holds.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The user who placed an order, with the order count and saved addresses.
 */
public class UserArray implements Parcelable {

    /**
     * Coordinates and the order count are kept as strings too. Nothing here parses or checks them,
     * so any of them may be null.
     */
    private String numberOfOrder;
    private String phoneNumber;
    private String id;
    private String name;
    private String locality;
    private String longitude;
    private String latitude;
    private ArrayList<UserAddress> addressArray;

    public UserArray() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected UserArray(Parcel in) {
        numberOfOrder = in.readString();
        phoneNumber = in.readString();
        id = in.readString();
        name = in.readString();
        locality = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        // The list is rebuilt with UserAddress.CREATOR. If a null list was written, this gives
        // back null, not an empty list.
        addressArray = in.createTypedArrayList(UserAddress.CREATOR);
    }

    /**
     * Android finds this field by name when it rebuilds instances, so it must stay public static
     * final and keep the name CREATOR.
     */
    public static final Creator<UserArray> CREATOR = new Creator<UserArray>() {
        @Override
        public UserArray createFromParcel(Parcel in) {
            return new UserArray(in);
        }

        @Override
        public UserArray[] newArray(int size) {
            return new UserArray[size];
        }
    };

    public String getNumberOfOrder() {
        return numberOfOrder;
    }

    public void setNumberOfOrder(String numberOfOrder) {
        this.numberOfOrder = numberOfOrder;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public ArrayList<UserAddress> getAddressArray() {
        return addressArray;
    }

    public void setAddressArray(ArrayList<UserAddress> addressArray) {
        this.addressArray = addressArray;
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(numberOfOrder);
        dest.writeString(phoneNumber);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(locality);
        dest.writeString(longitude);
        dest.writeString(latitude);
        // The list goes after all seven strings, matching the read sequence. A null list is
        // written as a marker and comes back as null.
        dest.writeTypedList(addressArray);
    }
}
