package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Left over from the merchant app: only parcelled inside models nothing uses, so it carries no
 * fields.
 */
public class ReusableBusiness implements Parcelable {

    public ReusableBusiness() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing. A field added later must be read here in
     * the same order it is written there.
     */
    protected ReusableBusiness(Parcel in) {
    }

    public static final Creator<ReusableBusiness> CREATOR = new Creator<ReusableBusiness>() {
        @Override
        public ReusableBusiness createFromParcel(Parcel in) {
            return new ReusableBusiness(in);
        }

        @Override
        public ReusableBusiness[] newArray(int size) {
            return new ReusableBusiness[size];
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
