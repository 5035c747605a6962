package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Left over from the merchant app: only parcelled inside models nothing uses, so it carries no
 * fields.
 */
public class AnalyticsGraph implements Parcelable {

    public AnalyticsGraph() {
    }

    /**
     * Reads nothing, to match writeToParcel, which writes nothing. A field added later must go in
     * both.
     */
    protected AnalyticsGraph(Parcel in) {
    }

    public static final Creator<AnalyticsGraph> CREATOR = new Creator<AnalyticsGraph>() {
        @Override
        public AnalyticsGraph createFromParcel(Parcel in) {
            return new AnalyticsGraph(in);
        }

        @Override
        public AnalyticsGraph[] newArray(int size) {
            return new AnalyticsGraph[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are parcelled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
