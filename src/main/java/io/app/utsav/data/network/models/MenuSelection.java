package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Left over from the merchant app: only parcelled inside models nothing uses, so it carries no
 * fields.
 */
public class MenuSelection implements Parcelable {

    public MenuSelection() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing; a field added here must go into
     * both.
     */
    protected MenuSelection(Parcel in) {
    }

    public static final Creator<MenuSelection> CREATOR = new Creator<MenuSelection>() {
        @Override
        public MenuSelection createFromParcel(Parcel in) {
            return new MenuSelection(in);
        }

        @Override
        public MenuSelection[] newArray(int size) {
            return new MenuSelection[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
