/*
 * Model for one menu heading, holding a title, a sort index, an id and a list of SectionArray
 * entries below it. Instances cross Android Parcels: the Parcel constructor reads the three
 * strings and the section list in exactly the order writeToParcel writes them. The heading getters
 * and setters expose title and sortIndex under menu-heading names.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MenuHeaderDictionary implements Parcelable,Comparable{
    private String title;
    private String sortIndex;
    private String id;
    private ArrayList<SectionArray> sectionArray;

    protected MenuHeaderDictionary(Parcel in) {
        title = in.readString();
        sortIndex = in.readString();
        id = in.readString();
        // createTypedArrayList needs the element type's CREATOR to rebuild each entry, and it
        // returns null if a null list was written.
        sectionArray=in.createTypedArrayList(SectionArray.CREATOR);
    }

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

    /**
     * Heading text is stored in title, and getMenuHeading and setMenuHeading are its only
     * accessors.
     */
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

    @Override
    public int compareTo(Object o) {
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
        // This order must match the Parcel constructor field for field; if only one side is
        // changed, title, sortIndex and id come back swapped after a round trip.
        parcel.writeString(title);
        parcel.writeString(sortIndex);
        parcel.writeString(id);
        parcel.writeTypedList(sectionArray);
    }


    /**
     * Public no-argument constructor; without it the only constructor would be the protected
     * Parcel one.
     */
    public MenuHeaderDictionary() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
