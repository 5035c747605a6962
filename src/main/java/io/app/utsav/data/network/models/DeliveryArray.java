/*
 * Holds one delivery option: minimum order, charge, time and id as strings, plus the ZoneArray it
 * applies to. It can be passed between Android components as a Parcel, with writeToParcel and the
 * Parcel constructor using the same order of four strings, then the zone.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryArray implements Parcelable {

    private String minimumOrder;
    private String deliveryCharge;
    private String id;
    private String deliveryTime;
    private ZoneArray zone;

    public DeliveryArray() {
    }

    protected DeliveryArray(Parcel in) {
        minimumOrder = in.readString();
        deliveryCharge = in.readString();
        id = in.readString();
        deliveryTime = in.readString();
        // Uses ZoneArray's class loader so the nested object can be found on rebuild. A null zone
        // written by writeParcelable comes back null.
        zone = in.readParcelable(ZoneArray.class.getClassLoader());
    }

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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(minimumOrder);
        dest.writeString(deliveryCharge);
        dest.writeString(id);
        dest.writeString(deliveryTime);
        // Writes the zone's class name before its fields, which is what lets readParcelable pick
        // the right CREATOR. The outer flags are passed through unchanged.
        dest.writeParcelable(zone, flags);
    }

    /**
     * deliveryTime is the fourth value in the Parcel even though its accessors sit last in the
     * class.
     */
    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
