/*
 * Carries one tracker step's display values as four strings and passes them between Android
 * components as a Parcelable. writeToParcel writes iconColor, iconName, label and isCancel in that
 * order, and the Parcel constructor, reached through CREATOR, reads them back the same way. No
 * value is checked or converted here, and the cancel flag stays text.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of the order tracker: drawable name, colour, time label and a "1"/"0" cancel flag.
 */
public class IconDictionary implements Parcelable {

    private String iconColor;
    private String iconName;
    private String label;
    /**
     * Kept as text, so a caller must compare the string itself rather than test a boolean.
     */
    private String isCancel;

    public IconDictionary() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected IconDictionary(Parcel in) {
        iconColor = in.readString();
        iconName = in.readString();
        label = in.readString();
        isCancel = in.readString();
    }

    /**
     * Android looks this public static field up by the exact name CREATOR to rebuild the object,
     * or an array of it, from a Parcel.
     */
    public static final Creator<IconDictionary> CREATOR = new Creator<IconDictionary>() {
        @Override
        public IconDictionary createFromParcel(Parcel in) {
            return new IconDictionary(in);
        }

        @Override
        public IconDictionary[] newArray(int size) {
            return new IconDictionary[size];
        }
    };

    public String getIconColor() {
        return iconColor;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(String isCancel) {
        this.isCancel = isCancel;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconColor);
        dest.writeString(iconName);
        dest.writeString(label);
        dest.writeString(isCancel);
    }
}
