/*
 * Holds three strings (access rights, access name and icon name) and makes them a Parcelable.
 * writeToParcel writes them in that sequence, and the Parcel constructor, reached through CREATOR,
 * reads them back the same way.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AccessDetails implements Parcelable {

    /**
     * All three are plain strings and may be null; nothing checks their content.
     */
    private String accessRights;
    private String accessName;
    private String iconName;

    public AccessDetails() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected AccessDetails(Parcel in) {
        accessRights = in.readString();
        accessName = in.readString();
        iconName = in.readString();
    }

    /**
     * Android looks this field up by name, so it must stay public static final and named CREATOR.
     */
    public static final Creator<AccessDetails> CREATOR = new Creator<AccessDetails>() {
        @Override
        public AccessDetails createFromParcel(Parcel in) {
            return new AccessDetails(in);
        }

        @Override
        public AccessDetails[] newArray(int size) {
            return new AccessDetails[size];
        }
    };

    public String getAccessRights() {
        return accessRights;
    }

    public void setAccessRights(String accessRights) {
        this.accessRights = accessRights;
    }

    public String getAccessName() {
        return accessName;
    }

    public void setAccessName(String accessName) {
        this.accessName = accessName;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must sit at the same position as its read in the constructor.
        dest.writeString(accessRights);
        dest.writeString(accessName);
        dest.writeString(iconName);
    }
}
