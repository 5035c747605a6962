package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Left over from the merchant app: only parcelled inside models nothing uses, so it carries no
 * fields.
 */
public class ReusableServices implements Parcelable {

    public ReusableServices() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing. A field added later must be read here in
     * the same order it is written there.
     */
    protected ReusableServices(Parcel in) {
    }

    public static final Creator<ReusableServices> CREATOR = new Creator<ReusableServices>() {
        @Override
        public ReusableServices createFromParcel(Parcel in) {
            return new ReusableServices(in);
        }

        @Override
        public ReusableServices[] newArray(int size) {
            return new ReusableServices[size];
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
