/*
 * Parcelable model of one customisation group. It holds a title, several settings kept as strings
 * (affectsBasePrice, maxSelect, isBase, isCheckBox), an ID, a parent customisation item ID,
 * additional info, a double ItemTotalPrice, and two separate lists of CustomisationItemArray:
 * itemArray and selectedItemArray. The Parcel constructor and writeToParcel share one fixed order:
 * eight strings, then the double, then the two lists. Both lists are rebuilt with the same element
 * CREATOR.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CustomisationArray implements Parcelable {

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

    /**
     * These settings are strings, not booleans or ints, so any caller testing or counting with
     * them must parse them itself.
     */
    private String affectsBasePrice;
    private String title;
    private String maxSelect;
    private String isBase;
    private String isCheckBox;
    private String id;

    private String parentCustomisationItemID;
    private String additionalInfo;
    /**
     * The name is capitalised unlike the other fields. As a primitive double, it defaults to 0.0
     * and can never be null.
     */
    private double ItemTotalPrice;
    private ArrayList<CustomisationItemArray> itemArray;
    private ArrayList<CustomisationItemArray> selectedItemArray;


    public CustomisationArray() {
    }

    /**
     * The order must match writeToParcel: eight strings, one double, itemArray, selectedItemArray.
     * For example, swapping the two list reads would silently exchange their contents.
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
        // readDouble consumes exactly the eight bytes writeDouble produced, which keeps the
        // following list reads aligned.
        ItemTotalPrice = in.readDouble();
        // Each list is read independently, so either one can come back null while the other is
        // populated.
        itemArray = in.createTypedArrayList(CustomisationItemArray.CREATOR);
        selectedItemArray = in.createTypedArrayList(CustomisationItemArray.CREATOR);
    }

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
     * Returns the stored list itself, not a copy, so caller edits change this object.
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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(affectsBasePrice);
        parcel.writeString(title);
        parcel.writeString(maxSelect);
        parcel.writeString(isBase);
        parcel.writeString(isCheckBox);
        parcel.writeString(id);
        parcel.writeString(parentCustomisationItemID);
        parcel.writeString(additionalInfo);
        // Written between the strings and the lists, matching where the constructor reads it.
        parcel.writeDouble(ItemTotalPrice);
        parcel.writeTypedList(itemArray);
        parcel.writeTypedList(selectedItemArray);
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

    /**
     * The parameter name differs in case from the field, so the assignment needs no this
     * qualifier.
     */
    public void setItemTotalPrice(double itemTotalPrice) {
        ItemTotalPrice = itemTotalPrice;
    }

    /**
     * Returns the stored selectedItemArray list directly; it is null unless set or read from a
     * parcel that carried one.
     */
    public ArrayList<CustomisationItemArray> getSelectedItemArray() {
        return selectedItemArray;
    }

    public void setSelectedItemArray(ArrayList<CustomisationItemArray> selectedItemArray) {
        this.selectedItemArray = selectedItemArray;
    }
}
