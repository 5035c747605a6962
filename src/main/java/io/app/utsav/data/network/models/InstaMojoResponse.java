/*
 * Wraps one InstaMojoResponseData payload in a response type built on CommonResponse so it can be
 * passed between Android components as a Parcel. writeToParcel and the protected constructor used
 * by CREATOR mirror each other.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class InstaMojoResponse extends CommonResponse implements Parcelable{

    private InstaMojoResponseData data;

      protected InstaMojoResponse(Parcel in) {
        // The payload's own class loader is passed so the nested Parcelable can be rebuilt; data
        // is the only value this class reads from the parcel.
        data = in.readParcelable(InstaMojoResponseData.class.getClassLoader());
    }

    public static final Creator<InstaMojoResponse> CREATOR = new Creator<InstaMojoResponse>() {
        @Override
        public InstaMojoResponse createFromParcel(Parcel in) {
            return new InstaMojoResponse(in);
        }

        @Override
        public InstaMojoResponse[] newArray(int size) {
            return new InstaMojoResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only data, matching the single read in the Parcel constructor.
        dest.writeParcelable(data,flags);
    }

    public InstaMojoResponseData getData() {
        return data;
    }

    public void setData(InstaMojoResponseData data) {
        this.data = data;
    }

}
