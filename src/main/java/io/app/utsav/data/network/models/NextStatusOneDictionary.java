/*
 * Model for one order-status entry with display text, colours, flag bits and an id, all held as
 * Strings. It crosses Android Parcels by writing nine strings and reading them back in the same
 * order, so showUserBit is always first and description always last. Each accessor is a plain get
 * or set on a single field with no conversion, so a colour or bit value reaches callers exactly as
 * it was stored.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NextStatusOneDictionary implements Parcelable {
    /**
     * The flag fields are kept as text, and this class never tests their value, so what counts as
     * set is decided by the code that reads them.
     */
    private String showUserBit;
    private String labelColor;
    private String orderStatus;
    private String backGroundColor;
    private String title;
    private String displayOrderStatus;
    private String showStatusImageBit;
    private String id;
    private String description;

    /**
     * Reads the nine strings in writeToParcel's order; a string written as null is read back as
     * null.
     */
    protected NextStatusOneDictionary(Parcel in) {
        showUserBit = in.readString();
        labelColor = in.readString();
        orderStatus = in.readString();
        backGroundColor = in.readString();
        title = in.readString();
        displayOrderStatus = in.readString();
        showStatusImageBit = in.readString();
        id = in.readString();
        description = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild single instances
     * through createFromParcel and arrays through newArray.
     */
    public static final Creator<NextStatusOneDictionary> CREATOR = new Creator<NextStatusOneDictionary>() {
        @Override
        public NextStatusOneDictionary createFromParcel(Parcel in) {
            return new NextStatusOneDictionary(in);
        }

        @Override
        public NextStatusOneDictionary[] newArray(int size) {
            return new NextStatusOneDictionary[size];
        }
    };

    public String getShowUserBit() {
        return showUserBit;
    }

    public void setShowUserBit(String showUserBit) {
        this.showUserBit = showUserBit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShowStatusImageBit() {
        return showStatusImageBit;
    }

    public void setShowStatusImageBit(String showStatusImageBit) {
        this.showStatusImageBit = showStatusImageBit;
    }

    public String getDisplayOrderStatus() {
        return displayOrderStatus;
    }

    public void setDisplayOrderStatus(String displayOrderStatus) {
        this.displayOrderStatus = displayOrderStatus;
    }

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the constructor. If only one side is reordered, values such
        // as labelColor and backGroundColor silently trade places after a round trip.
        parcel.writeString(showUserBit);
        parcel.writeString(labelColor);
        parcel.writeString(orderStatus);
        parcel.writeString(backGroundColor);
        parcel.writeString(title);
        parcel.writeString(displayOrderStatus);
        parcel.writeString(showStatusImageBit);
        parcel.writeString(id);
        parcel.writeString(description);
    }
}
