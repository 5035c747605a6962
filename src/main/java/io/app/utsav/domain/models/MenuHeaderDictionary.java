/*
 * Holds one menu heading with its id, sort index and list of SectionArray entries, and lets
 * Android pass it between components as a Parcelable. writeToParcel and the Parcel constructor
 * work as a pair and must handle the four fields in the same order. The section list is rebuilt
 * through SectionArray.CREATOR. The getters named for heading and heading order read title and
 * sortIndex, but compareTo uses neither.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MenuHeaderDictionary implements Parcelable, Comparable {

    private String title;

    private String id;

    private String sortIndex;

    private ArrayList<SectionArray> sectionArray;

    /**
     * Reads title, sortIndex, id and then the section list. If this order changes without the same
     * change in writeToParcel, every field after the change gets the wrong value.
     */
    protected MenuHeaderDictionary(Parcel in) {
        this.title = in.readString();
        this.sortIndex = in.readString();
        this.id = in.readString();
        this.sectionArray = in.createTypedArrayList(SectionArray.CREATOR);
    }

    public MenuHeaderDictionary() {

    }

    @SuppressWarnings("unused")
    public static final Creator<MenuHeaderDictionary> CREATOR = new Creator<MenuHeaderDictionary>() {
        @Override
        public MenuHeaderDictionary createFromParcel(Parcel in) {
            return new MenuHeaderDictionary(in);
        }

        @Override
        public MenuHeaderDictionary[] newArray(int size) {
            return new MenuHeaderDictionary[size];
        }
    };

    public String getMenuHeading() {
        return title;
    }

    public void setMenuHeading(String menuHeading) {
        this.title = menuHeading;
    }

    public String getMenuHeadingOrder() {
        return sortIndex;
    }

    public void setMenuHeadingOrder(String menuHeadingOrder) {
        this.sortIndex = menuHeadingOrder;
    }

    /**
     * Returns 0 for any argument, so every heading compares equal to every other and sortIndex
     * plays no part in ordering.
     */
    @Override
    public int compareTo(Object another) {
        return 0;
    }

    public ArrayList<SectionArray> getSectionArray() {
        return sectionArray;
    }

    public void setSectionArray(ArrayList<SectionArray> sectionArray) {
        this.sectionArray = sectionArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.sortIndex);
        parcel.writeString(this.id);
        parcel.writeTypedList(this.sectionArray);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
