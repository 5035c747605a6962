/*
 * Response type carrying one Analytics object, also declared Parcelable so it can be placed in a
 * Bundle or Intent.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AnalyticsData extends CommonResponse implements Parcelable{

    private Analytics data;

    public Analytics getData() {
        return data;
    }

    public void setData(Analytics data) {
        this.data = data;
    }

    /**
     * Reads nothing from the parcel, matching writeToParcel, which writes nothing; an instance
     * rebuilt through CREATOR therefore has data set to null.
     */
    protected AnalyticsData(Parcel in) {
    }

    public static final Creator<AnalyticsData> CREATOR = new Creator<AnalyticsData>() {
        @Override
        public AnalyticsData createFromParcel(Parcel in) {
            return new AnalyticsData(in);
        }

        @Override
        public AnalyticsData[] newArray(int size) {
            return new AnalyticsData[size];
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
