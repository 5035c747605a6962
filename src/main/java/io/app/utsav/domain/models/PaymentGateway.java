package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Payment gateway of a branch or a payment: id, name and country.
 */
public class PaymentGateway implements Parcelable {

    private String country;
    private String id;
    private String name;

    public PaymentGateway() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected PaymentGateway(Parcel in) {
        country = in.readString();
        id = in.readString();
        name = in.readString();
    }

    /**
     * Payment and other readers rebuild this class through this CREATOR via readParcelable.
     */
    public static final Creator<PaymentGateway> CREATOR = new Creator<PaymentGateway>() {
        @Override
        public PaymentGateway createFromParcel(Parcel in) {
            return new PaymentGateway(in);
        }

        @Override
        public PaymentGateway[] newArray(int size) {
            return new PaymentGateway[size];
        }
    };

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order country, id, name must match the Parcel constructor. All three are strings, so
        // a swap would not fail. It would silently exchange the values.
        dest.writeString(country);
        dest.writeString(id);
        dest.writeString(name);
    }
}
