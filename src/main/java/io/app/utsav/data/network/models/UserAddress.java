/*
 * Carries one address with its zone, location and delivery terms, and moves it between Android
 * components as a Parcelable. writeToParcel writes the nested ZoneArray first, then eleven
 * strings, then the picked flag as one byte. The Parcel constructor, reached through CREATOR,
 * reads them in that exact order. Coordinates, minimum order, delivery time and charge all stay
 * strings, so any number work on them belongs to the caller.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved delivery address with its zone and delivery terms. isChecked is set by the app when the
 * address is picked; the server does not send it.
 */
public class UserAddress implements Parcelable {

    /**
     * Nested zone object held alongside the separate zoneName string; nothing here keeps the two
     * in step.
     */
    private ZoneArray zone;
    private String zoneName;
    private String locality;
    private String id;
    private String address;
    private String minimumOrder;
    private String instruction;
    /**
     * Longitude comes before latitude both in the fields and in the parcel. Swapping the two reads
     * on only one side would silently exchange the coordinates.
     */
    private String longitude;
    private String latitude;
    private String tag;
    private String deliveryTime;
    private String deliveryCharge;
    /**
     * Starts false for objects made with the no-argument constructor. It is set only by setChecked
     * or by reading a non-zero byte from a parcel, so the pick survives being parcelled.
     */
    private boolean isChecked = false;

    public UserAddress() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected UserAddress(Parcel in) {
        // The ZoneArray class loader lets Android find the nested type. A null zone written by
        // writeParcelable comes back as null.
        zone = in.readParcelable(ZoneArray.class.getClassLoader());
        zoneName = in.readString();
        locality = in.readString();
        id = in.readString();
        address = in.readString();
        minimumOrder = in.readString();
        instruction = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        tag = in.readString();
        deliveryTime = in.readString();
        deliveryCharge = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes 1 or 0.
        isChecked = in.readByte() != 0;
    }

    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            return new UserAddress(in);
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };

    public ZoneArray getZone() {
        return zone;
    }

    public void setZone(ZoneArray zone) {
        this.zone = zone;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMinimumOrder() {
        return minimumOrder;
    }

    public void setMinimumOrder(String minimumOrder) {
        this.minimumOrder = minimumOrder;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The zone goes first because the constructor reads it first. Inside this parcel, its
        // class name and its own fields come before zoneName.
        dest.writeParcelable(zone, flags);
        dest.writeString(zoneName);
        dest.writeString(locality);
        dest.writeString(id);
        dest.writeString(address);
        dest.writeString(minimumOrder);
        dest.writeString(instruction);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(tag);
        dest.writeString(deliveryTime);
        dest.writeString(deliveryCharge);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
