/*
 * Parcelable option of a customisation group that carries the server's fields plus a local tick
 * flag across Android components. The two flags are stored independently, and nothing here derives
 * one from the other.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option of a customisation group. isSelected is the server's "1"/"0" text; isChecked is the
 * app's own tick.
 */
public class CustomisationItemArray implements Parcelable {

    private String isSelected;
    private String price;
    private String id;
    private String title;
    /**
     * Starts unticked. The parcel constructor then overwrites it with the carried value, because
     * field initialisers run before the constructor body.
     */
    private boolean isChecked = false;

    public CustomisationItemArray() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected CustomisationItemArray(Parcel in) {
        isSelected = in.readString();
        price = in.readString();
        id = in.readString();
        title = in.readString();
        // The flag travels as one byte: true is written as 1, and any nonzero byte reads back as
        // true, while 0 reads back as false.
        isChecked = in.readByte() != 0;
    }

    /**
     * Android finds this factory under the exact name CREATOR when unparcelling.
     */
    public static final Creator<CustomisationItemArray> CREATOR = new Creator<CustomisationItemArray>() {
        @Override
        public CustomisationItemArray createFromParcel(Parcel in) {
            return new CustomisationItemArray(in);
        }

        @Override
        public CustomisationItemArray[] newArray(int size) {
            // Returns an array of size nulls for the framework to fill.
            return new CustomisationItemArray[size];
        }
    };

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Changes only the local tick and leaves isSelected as it was.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isSelected);
        dest.writeString(price);
        dest.writeString(id);
        dest.writeString(title);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
