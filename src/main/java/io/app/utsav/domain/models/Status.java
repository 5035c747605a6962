/*
 * Describes an order status for display. It holds a status code and display text, a title and
 * description, label and background colours, two flag-like bits and a list of IconDictionary
 * icons. OrderArray holds one Status and parcels it with writeParcelable, so this class's Parcel
 * constructor and writeToParcel must keep matching order. Every scalar, including the colours and
 * bits, is a String stored without checks.
 */
package io.app.utsav.domain.models;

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
    /**
     * Flag value held as a String; nothing in this class reads or checks its content.
     */
    private String showStatusImageBit;
    private String displayOrderStatus;
    private String showUserBit;
    private ArrayList<IconDictionary> iconArray;

    public Status() {
    }

    /**
     * Reads nine Strings in writeToParcel's order, then the icon list. If writeToParcel gained a
     * String just before title but this constructor did not, each field from title through
     * showUserBit would receive the value written one slot earlier. The new String would land in
     * title and displayOrderStatus in showUserBit, and showUserBit's text would then be read as
     * the list size.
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
        // Rebuilt with IconDictionary.CREATOR; a list written as null (size -1) comes back null.
        iconArray = in.createTypedArrayList(IconDictionary.CREATOR);
    }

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

    /**
     * Returns the stored list itself, so callers share it with this Status.
     */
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
}
