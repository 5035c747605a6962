/*
 * Model for one order-status entry with the same nine String fields as NextStatusOneDictionary,
 * written in the same parcel order, but it is a separate type with its own CREATOR. Display text,
 * colours, flag bits and the id pass through unconverted: each getter returns what its setter or
 * the Parcel constructor stored.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NextStatusTwoDictionary implements Parcelable {
    /**
     * The bit fields are Strings, and nothing here interprets them, so callers decide which values
     * mean on.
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
     * Must read showUserBit through description in exactly the order writeToParcel writes them, or
     * the fields shift by position.
     */
    protected NextStatusTwoDictionary(Parcel in) {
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
     * Found by name when Android unparcels this type; newArray supports arrays of it.
     */
    public static final Creator<NextStatusTwoDictionary> CREATOR = new Creator<NextStatusTwoDictionary>() {
        @Override
        public NextStatusTwoDictionary createFromParcel(Parcel in) {
            return new NextStatusTwoDictionary(in);
        }

        @Override
        public NextStatusTwoDictionary[] newArray(int size) {
            return new NextStatusTwoDictionary[size];
        }
    };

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getShowUserBit() {
        return showUserBit;
    }

    public void setShowUserBit(String showUserBit) {
        this.showUserBit = showUserBit;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are part of the written content.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Same nine-string sequence as the constructor; a field added later has to go at the same
        // position in both methods.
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
