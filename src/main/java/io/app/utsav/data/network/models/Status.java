/*
 * Describes one order status for display: id, order status, title, description, label and
 * background colours, display flags and icons. Every scalar, including the colours and the two Bit
 * flags, is held as a string, so parsing is left to callers. The only constructor reads from a
 * Parcel through CREATOR. writeToParcel writes the same ten fields in the same order, and changing
 * one side without the other misaligns every following value.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Status implements Parcelable {

    private String labelColor;
    private String id;
    private String backGroundColor;
    private String orderStatus;
    private String description;
    private String title;
    private String showStatusImageBit;
    /**
     * Separate from orderStatus; both are parcelled, and each has its own accessors.
     */
    private String displayOrderStatus;
    private String showUserBit;

    /**
     * Parcelled with IconDictionary.CREATOR, so that type must stay Parcelable. A list written as
     * null reads back as null.
     */
    private ArrayList<IconDictionary>iconArray;

    /**
     * Protected and the only constructor, so this code builds a Status only from a Parcel.
     */
    protected Status(Parcel in) {
        labelColor = in.readString();
        id = in.readString();
        backGroundColor = in.readString();
        orderStatus = in.readString();
        description = in.readString();
        title = in.readString();
        showStatusImageBit = in.readString();
        displayOrderStatus = in.readString();
        showUserBit = in.readString();
        iconArray = in.createTypedArrayList(IconDictionary.CREATOR);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    public String getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<IconDictionary> getIconArray() {
        return iconArray;
    }

    public void setIconArray(ArrayList<IconDictionary> iconArray) {
        this.iconArray = iconArray;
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

    public String getShowUserBit() {
        return showUserBit;
    }

    public void setShowUserBit(String showUserBit) {
        this.showUserBit = showUserBit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is labelColor, id, backGroundColor, orderStatus, description, title, the two
     * display fields, showUserBit, then icons. It must stay identical to the constructor's reads.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(labelColor);
        parcel.writeString(id);
        parcel.writeString(backGroundColor);
        parcel.writeString(orderStatus);
        parcel.writeString(description);
        parcel.writeString(title);
        parcel.writeString(showStatusImageBit);
        parcel.writeString(displayOrderStatus);
        parcel.writeString(showUserBit);
        parcel.writeTypedList(iconArray);
    }
}
