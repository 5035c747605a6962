/*
 * Describes one customisation group for a menu item: a title, flags and limits kept as strings,
 * two item lists and a total price held as a double. It can be built empty through the no-argument
 * constructor and filled with setters, or rebuilt from a Parcel. Both item lists hold
 * CustomisationItemArray objects and travel through that class's CREATOR, so that class must stay
 * Parcelable.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CustomisationArray implements Parcelable {

    private String affectsBasePrice;
    private String title;
    private String maxSelect;
    private String isBase;
    private String isCheckBox;
    private String id;
    /**
     * selectedItemArray keeps a second list of the same type; neither list is checked against the
     * other here.
     */
    private ArrayList<CustomisationItemArray> itemArray;
    private String parentCustomisationItemID;

    private String additionalInfo;
    /**
     * The only numeric field. It is 0.0 until set or read from a Parcel.
     */
    private double ItemTotalPrice;
    private ArrayList<CustomisationItemArray> selectedItemArray;

    /**
     * Lets callers create an instance and fill it through setters without a Parcel.
     */
    public CustomisationArray() {
    }

    /**
     * Reads in writeToParcel's order, which differs from the declaration order:
     * parentCustomisationItemID, additionalInfo and the price come before the two lists. Following
     * the field declarations instead would misread every value after id.
     */
    protected CustomisationArray(Parcel in) {
        affectsBasePrice = in.readString();
        title = in.readString();
        maxSelect = in.readString();
        isBase = in.readString();
        isCheckBox = in.readString();
        id = in.readString();
        parentCustomisationItemID = in.readString();
        additionalInfo = in.readString();
        // Read as a raw double, matching writeDouble, so it never comes back null.
        ItemTotalPrice = in.readDouble();
        itemArray = in.createTypedArrayList(CustomisationItemArray.CREATOR);
        // Null lists come back null, not empty, because writeTypedList marks a null list and
        // createTypedArrayList honours that marker.
        selectedItemArray = in.createTypedArrayList(CustomisationItemArray.CREATOR);
    }

    public static final Creator<CustomisationArray> CREATOR = new Creator<CustomisationArray>() {
        @Override
        public CustomisationArray createFromParcel(Parcel in) {
            return new CustomisationArray(in);
        }

        @Override
        public CustomisationArray[] newArray(int size) {
            return new CustomisationArray[size];
        }
    };

    public String getAffectsBasePrice() {
        return affectsBasePrice;
    }

    public void setAffectsBasePrice(String affectsBasePrice) {
        this.affectsBasePrice = affectsBasePrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMaxSelect() {
        return maxSelect;
    }

    public void setMaxSelect(String maxSelect) {
        this.maxSelect = maxSelect;
    }

    public String getIsBase() {
        return isBase;
    }

    public void setIsBase(String isBase) {
        this.isBase = isBase;
    }

    public String getIsCheckBox() {
        return isCheckBox;
    }

    public void setIsCheckBox(String isCheckBox) {
        this.isCheckBox = isCheckBox;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<CustomisationItemArray> getItemArray() {
        return itemArray;
    }

    public void setItemArray(ArrayList<CustomisationItemArray> itemArray) {
        this.itemArray = itemArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(affectsBasePrice);
        dest.writeString(title);
        dest.writeString(maxSelect);
        dest.writeString(isBase);
        dest.writeString(isCheckBox);
        dest.writeString(id);
        dest.writeString(parentCustomisationItemID);
        dest.writeString(additionalInfo);
        dest.writeDouble(ItemTotalPrice);
        dest.writeTypedList(itemArray);
        dest.writeTypedList(selectedItemArray);
    }

    public String getParentCustomisationItemID() {
        return parentCustomisationItemID;
    }

    public void setParentCustomisationItemID(String parentCustomisationItemID) {
        this.parentCustomisationItemID = parentCustomisationItemID;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public double getItemTotalPrice() {
        return ItemTotalPrice;
    }

    public void setItemTotalPrice(double itemTotalPrice) {
        ItemTotalPrice = itemTotalPrice;
    }

    public ArrayList<CustomisationItemArray> getSelectedItemArray() {
        return selectedItemArray;
    }

    public void setSelectedItemArray(ArrayList<CustomisationItemArray> selectedItemArray) {
        this.selectedItemArray = selectedItemArray;
    }
}
