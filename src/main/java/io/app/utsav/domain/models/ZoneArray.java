/*
 * A Parcelable delivery zone whose seven fields are all strings. It is nested in UserAddress and
 * carried through a Parcel together with it. The Parcel constructor and writeToParcel must agree
 * on the order name, longitude, cityID, updatedAt, latitude, id, createdAt; that order is neither
 * alphabetical nor grouped, and latitude and longitude sit apart.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery zone: name, centre coordinates, city and timestamps, all raw strings.
 */
public class ZoneArray implements Parcelable {

    private String name;
    private String longitude;
    /**
     * cityID and the two timestamps stay raw strings; no date or number parsing happens here.
     */
    private String cityID;
    private String updatedAt;
    private String latitude;
    private String id;
    private String createdAt;

    /**
     * Leaves every field null, for code that fills the zone through setters.
     */
    public ZoneArray() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected ZoneArray(Parcel in) {
        name = in.readString();
        longitude = in.readString();
        cityID = in.readString();
        updatedAt = in.readString();
        latitude = in.readString();
        id = in.readString();
        createdAt = in.readString();
    }

    /**
     * Android finds this field by its exact name. createFromParcel uses the Parcel constructor,
     * and newArray only allocates an array of null slots.
     */
    public static final Creator<ZoneArray> CREATOR = new Creator<ZoneArray>() {
        @Override
        public ZoneArray createFromParcel(Parcel in) {
            return new ZoneArray(in);
        }

        @Override
        public ZoneArray[] newArray(int size) {
            return new ZoneArray[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null. A zone with unset fields still writes all seven values and
        // reads back with those same fields null.
        dest.writeString(name);
        dest.writeString(longitude);
        dest.writeString(cityID);
        dest.writeString(updatedAt);
        dest.writeString(latitude);
        dest.writeString(id);
        dest.writeString(createdAt);
    }
}
