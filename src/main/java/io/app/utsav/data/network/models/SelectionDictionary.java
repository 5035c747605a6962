/*
 * Describes one customisation group of a menu item: a header, multi-select flag, customisation
 * type and base flag, all as strings, plus the MenuSelection choices. The only constructor takes a
 * Parcel, so in this code an instance is built through CREATOR. writeToParcel writes the same five
 * fields in the order the constructor reads them.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SelectionDictionary implements Parcelable {

    private String header;
    /**
     * Kept as a string and never parsed here, so callers decide how to interpret its value.
     */
    private String multiSelect;
    private String customisationType;
    private String isBase;
    private ArrayList<MenuSelection> selectionArray;

    /**
     * Protected and Parcel-only; there is no no-argument constructor here.
     */
    protected SelectionDictionary(Parcel in) {
        header = in.readString();
        multiSelect = in.readString();
        customisationType = in.readString();
        isBase = in.readString();
        // MenuSelection must provide a Parcelable CREATOR. A list written as null reads back as
        // null.
        selectionArray = in.createTypedArrayList(MenuSelection.CREATOR);
    }

    public static final Creator<SelectionDictionary> CREATOR = new Creator<SelectionDictionary>() {
        @Override
        public SelectionDictionary createFromParcel(Parcel in) {
            return new SelectionDictionary(in);
        }

        @Override
        public SelectionDictionary[] newArray(int size) {
            return new SelectionDictionary[size];
        }
    };

    public String getMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(String multiSelect) {
        this.multiSelect = multiSelect;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public ArrayList<MenuSelection> getSelectionArray() {
        return selectionArray;
    }

    public void setSelectionArray(ArrayList<MenuSelection> selectionArray) {
        this.selectionArray = selectionArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write pairs with the read at the same position in the constructor; reordering one side
     * misaligns every later field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(header);
        parcel.writeString(multiSelect);
        parcel.writeString(customisationType);
        parcel.writeString(isBase);
        parcel.writeTypedList(selectionArray);
    }

    public String getCustomisationType() {
        return customisationType;
    }

    public void setCustomisationType(String customisationType) {
        this.customisationType = customisationType;
    }

    public String getIsBase() {
        return isBase;
    }

    public void setIsBase(String isBase) {
        this.isBase = isBase;
    }
}
