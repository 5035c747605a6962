/*
 * Parcelable and cacheable wrapper holding one InstaMojoResponseData. It is parcelled as a single
 * nested Parcelable. key() returns the same fixed string for every instance.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.app.utsav.data.cache.base.Cacheble;

public class InstaMojoResponse implements Parcelable, Cacheble {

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
    private InstaMojoResponseData data;


    /**
     * Public, so code outside the class can also rebuild an instance straight from a parcel, not
     * only through CREATOR.
     */
    public InstaMojoResponse(Parcel in) {
        data = in.readParcelable(InstaMojoResponseData.class.getClassLoader());
    }


    public InstaMojoResponse() {

    }

    @Override
    public String key() {
        return "temp key";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the data's class name ahead of its contents so readParcelable
        // can find its CREATOR. Null data round-trips as null.
        dest.writeParcelable(data, flags);
    }

    public InstaMojoResponseData getData() {
        return data;
    }

    public void setData(InstaMojoResponseData data) {
        this.data = data;
    }
}
