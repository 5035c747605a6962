package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.app.utsav.data.cache.base.Cacheble;

/**
 * Cacheble, Parcelable wrapper for CartDetailsData, handed to the cart screen as an extra. data
 * stays null until setData is called.
 */
public class CartDetails implements Parcelable, Cacheble {

    private CartDetailsData data;

    public CartDetails() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected CartDetails(Parcel in) {
        // data is nested as a Parcelable and read with CartDetailsData's class loader. A null data
        // is written and read back as null.
        data = in.readParcelable(CartDetailsData.class.getClassLoader());
    }

    public static final Creator<CartDetails> CREATOR = new Creator<CartDetails>() {
        @Override
        public CartDetails createFromParcel(Parcel in) {
            return new CartDetails(in);
        }

        @Override
        public CartDetails[] newArray(int size) {
            return new CartDetails[size];
        }
    };

    public CartDetailsData getData() {
        return data;
    }

    public void setData(CartDetailsData data) {
        this.data = data;
    }

    /**
     * Every cart returns this same fixed key, regardless of its data.
     */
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
        // flags are passed on unchanged to the nested data.
        dest.writeParcelable(data, flags);
    }
}
