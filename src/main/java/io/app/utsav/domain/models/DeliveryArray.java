/*
 * Parcelable delivery option made of four strings (minimum order, delivery charge, ID and delivery
 * time) and a nested ZoneArray. writeToParcel emits the strings in that order and then the zone,
 * and the Parcel constructor reads them back in the same sequence. A change to the order on one
 * side only would misassign the fields.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryArray implements Parcelable {
    public static final Creator<DeliveryArray> CREATOR = new Creator<DeliveryArray>() {
        @Override
        public DeliveryArray createFromParcel(Parcel in) {
            return new DeliveryArray(in);
        }

        @Override
        public DeliveryArray[] newArray(int size) {
            return new DeliveryArray[size];
        }
    };
    /**
     * The amounts and times are kept as strings, so any arithmetic or comparison on them needs
     * parsing by the caller.
     */
    private String minimumOrder;
    private String deliveryCharge;
    private String id;
    private String deliveryTime;
    private ZoneArray zone;

    public DeliveryArray() {
    }

    /**
     * The four strings are read first, then the nested zone, matching writeToParcel.
     */
    protected DeliveryArray(Parcel in) {
        minimumOrder = in.readString();
        deliveryCharge = in.readString();
        id = in.readString();
        deliveryTime = in.readString();
        // readParcelable looks up the class name that writeParcelable stored through the given
        // class loader, then calls that class's CREATOR. A zone written as null comes back as
        // null.
        zone = in.readParcelable(io.app.utsav.data.network.models.ZoneArray.class.getClassLoader());
    }

    public String getMinimumOrder() {
        return minimumOrder;
    }

    public void setMinimumOrder(String minimumOrder) {
        this.minimumOrder = minimumOrder;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ZoneArray getZone() {
        return zone;
    }

    public void setZone(ZoneArray zone) {
        this.zone = zone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(minimumOrder);
        parcel.writeString(deliveryCharge);
        parcel.writeString(id);
        parcel.writeString(deliveryTime);
        // Writes the zone's class name followed by its own writeToParcel output, passing the same
        // flags along.
        parcel.writeParcelable(zone, i);
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
