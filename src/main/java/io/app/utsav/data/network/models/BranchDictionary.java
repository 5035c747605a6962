/*
 * Holds the branch details an order carries, all eleven of them as strings, and parcels them so
 * they can be handed between Android components. writeToParcel and the Parcel constructor walk the
 * fields in the same fixed sequence, from restaurantName to location, and CREATOR rebuilds
 * instances from that stream. The accessors store and return values as given, with no parsing.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The branch an order was placed with, as the order list carries it.
 */
public class BranchDictionary implements Parcelable {

    private String restaurantName;
    private String deliveryCharge;
    private String phoneNumber;
    private String deliveryKM;
    /**
     * Kept exactly as the server sent it; nothing in this class parses or compares it.
     */
    private String updatedAt;
    private String latitude;
    private String deliveryCap;
    private String id;
    private String longitude;
    private String currency;
    private String location;

    public BranchDictionary() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected BranchDictionary(Parcel in) {
        // readString returns null wherever null was written, so a missing field comes back as null
        // instead of failing.
        restaurantName = in.readString();
        deliveryCharge = in.readString();
        phoneNumber = in.readString();
        deliveryKM = in.readString();
        updatedAt = in.readString();
        latitude = in.readString();
        deliveryCap = in.readString();
        id = in.readString();
        longitude = in.readString();
        currency = in.readString();
        location = in.readString();
    }

    /**
     * Android looks this field up by name when a Parcel is read back, so its name and modifiers
     * must stay as they are.
     */
    public static final Creator<BranchDictionary> CREATOR = new Creator<BranchDictionary>() {
        @Override
        public BranchDictionary createFromParcel(Parcel in) {
            return new BranchDictionary(in);
        }

        @Override
        public BranchDictionary[] newArray(int size) {
            return new BranchDictionary[size];
        }
    };

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDeliveryKM() {
        return deliveryKM;
    }

    public void setDeliveryKM(String deliveryKM) {
        this.deliveryKM = deliveryKM;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDeliveryCap() {
        return deliveryCap;
    }

    public void setDeliveryCap(String deliveryCap) {
        this.deliveryCap = deliveryCap;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(restaurantName);
        dest.writeString(deliveryCharge);
        dest.writeString(phoneNumber);
        dest.writeString(deliveryKM);
        dest.writeString(updatedAt);
        dest.writeString(latitude);
        dest.writeString(deliveryCap);
        dest.writeString(id);
        dest.writeString(longitude);
        dest.writeString(currency);
        // This last write matches the last read in the constructor. A new field needs its write
        // and its read at the same position on both sides.
        dest.writeString(location);
    }
}
