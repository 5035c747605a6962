/*
 * Models a menu section as a Parcelable: its id, title, two ordering fields and its
 * MenuItemDictionary items. Sections can therefore pass through a Parcel with their items intact.
 * The title is exposed through getSectionTitle and setSectionTitle. Both sortIndex and
 * sectionOrderNumber are Strings that this class stores unparsed.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SectionArray implements Parcelable,Comparable {
    private String id;
    private String sectionOrderNumber;
    private String title;
    private ArrayList<MenuItemDictionary> itemArray;
    private String sortIndex;

    public SectionArray() {
    }

    /**
     * Reads sortIndex first, then id, title, sectionOrderNumber and the item list, which is the
     * order writeToParcel uses. Field declaration order differs, so when adding a field, follow
     * writeToParcel rather than the field list.
     */
    protected SectionArray(Parcel in) {
        sortIndex = in.readString();
        id = in.readString();
        title = in.readString();
        sectionOrderNumber = in.readString();
        // Items come back through MenuItemDictionary.CREATOR; a null list stays null.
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

    public String getSectionTitle() {
        return title;
    }

    public void setSectionTitle(String sectionTitle) {
        this.title = sectionTitle;
    }

    /**
     * Returns the live list, not a copy.
     */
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
