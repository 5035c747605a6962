/*
 * Carries the same nine string fields as NextStatusOneDictionary and parcels them in the identical
 * order. Fields are only stored and returned through setters and getters, with no validation or
 * defaults. The Parcel constructor and writeToParcel must stay mirror images of each other for
 * values to come back in the right fields.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NextStatusTwoDictionary implements Parcelable {
    /**
     * The order of these declarations has no effect on parcelling; only the read and write
     * sequences below matter.
     */
    private String displayOrderStatus;
    private String title;
    private String backGroundColor;
    private String showUserBit;
    private String showStatusImageBit;
    private String orderStatus;
    private String description;
    private String labelColor;
    private String id;

    /**
     * No-argument constructor; all fields start null.
     */
    public NextStatusTwoDictionary() {

    }

    /**
     * Reads the strings back in the sequence writeToParcel used, with showUserBit first and
     * description last. A new field must be inserted at the same position in both methods.
     */
    protected NextStatusTwoDictionary(Parcel in) {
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
     * Android looks up this public static CREATOR by name to rebuild instances from a Parcel and
     * to allocate typed arrays of the requested size.
     */
    @SuppressWarnings("unused")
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

    /**
     * No file descriptors are written, so the flags value is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor's read order exactly; the flags argument is ignored.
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
