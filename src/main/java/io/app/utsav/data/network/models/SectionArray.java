/*
 * Describes one menu section: an order number, title, sort index and id as strings, plus its list
 * of MenuItemDictionary items. It is Parcelable: writeToParcel and the protected constructor,
 * which CREATOR calls, share one field order. Comparable is declared without a type argument, so
 * compareTo receives a plain Object.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SectionArray implements Parcelable,Comparable {

    private String sectionOrderNumber;
    private String title;
    /**
     * Parcelled with MenuItemDictionary.CREATOR, so that type must stay Parcelable. A list written
     * as null reads back as null.
     */
    private ArrayList<MenuItemDictionary> itemArray;

    private String sortIndex;
    private String id;

    public SectionArray() {

    }

    /**
     * The order is sortIndex, id, title, sectionOrderNumber, then the items. This differs from
     * declaration order and must match writeToParcel exactly.
     */
    protected SectionArray(Parcel in) {
        sortIndex = in.readString();
        id = in.readString();
        title = in.readString();
        sectionOrderNumber = in.readString();
        itemArray = in.createTypedArrayList(MenuItemDictionary.CREATOR);
    }

    public static final Creator<SectionArray> CREATOR = new Creator<SectionArray>() {
        @Override
        public SectionArray createFromParcel(Parcel in) {
            return new SectionArray(in);
        }

        @Override
        public SectionArray[] newArray(int size) {
            return new SectionArray[size];
        }
    };

    public String getSectionOrderNumber() {
        return sectionOrderNumber;
    }

    public void setSectionOrderNumber(String sectionOrderNumber) {
        this.sectionOrderNumber = sectionOrderNumber;
    }

    /**
     * The accessor names differ from the field: getSectionTitle/setSectionTitle read and write
     * title.
     */
    public String getSectionTitle() {
        return title;
    }

    public void setSectionTitle(String sectionTitle) {
        this.title = sectionTitle;
    }

    public ArrayList<MenuItemDictionary> getItemArray() {
        return itemArray;
    }

    public void setItemArray(ArrayList<MenuItemDictionary> itemArray) {
        this.itemArray = itemArray;
    }


    @Override
    public int compareTo(Object o) {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(sortIndex);
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(sectionOrderNumber);
        parcel.writeTypedList(itemArray);
    }

    public String getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(String sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
