/*
 * Holds nine string fields, among them orderStatus, title and description, and moves them between
 * Android components as a Parcelable. Values go in and come out only through setters and getters,
 * none of which check or convert anything. The Parcel constructor and writeToParcel share one
 * fixed field order, which differs from the order the fields are declared in. That order matches
 * NextStatusTwoDictionary field for field.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NextStatusOneDictionary implements Parcelable {

    private String showUserBit;

    private String title;

    private String description;

    private String id;

    private String showStatusImageBit;

    private String displayOrderStatus;

    private String backGroundColor;

    private String orderStatus;

    private String labelColor;


    /**
     * Leaves every field null until its setter is called.
     */
    public NextStatusOneDictionary() {

    }

    /**
     * Reads showUserBit, labelColor, orderStatus, backGroundColor, title, displayOrderStatus,
     * showStatusImageBit, id and description in that order. It must stay in step with
     * writeToParcel, or values land in the wrong fields.
     */
    protected NextStatusOneDictionary(Parcel in) {
        this.showUserBit = in.readString();
        this.labelColor = in.readString();
        this.orderStatus = in.readString();
        this.backGroundColor = in.readString();
        this.title = in.readString();
        this.displayOrderStatus = in.readString();
        this.showStatusImageBit = in.readString();
        this.id = in.readString();
        this.description = in.readString();

    }

    /**
     * Android looks up this field by name when rebuilding objects from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    @SuppressWarnings("unused")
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

    /**
     * Returns 0 because the object carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine strings in the order the Parcel constructor reads them. A null string is
     * written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.showUserBit);
        parcel.writeString(this.labelColor);
        parcel.writeString(this.orderStatus);
        parcel.writeString(this.backGroundColor);
        parcel.writeString(this.title);
        parcel.writeString(this.displayOrderStatus);
        parcel.writeString(this.showStatusImageBit);
        parcel.writeString(this.id);
        parcel.writeString(this.description);
    }
}
