/*
 * Holds the three identifiers for one payment and lets them cross between Android components as a
 * Parcelable. They are written and read back as strings in a fixed order: order id, then payment
 * id, then access token. Each value stays null until set, and a null string passes through the
 * parcel as null.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Order id, payment id and access token the server issues for an Instamojo payment.
 */
public class InstaMojoResponseData implements Parcelable {

    private String orderID;
    private String paymentID;
    private String accessToken;

    public InstaMojoResponseData() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected InstaMojoResponseData(Parcel in) {
        orderID = in.readString();
        paymentID = in.readString();
        accessToken = in.readString();
    }

    /**
     * Android finds this field by its exact name and public static form to recreate the object,
     * for example when it is read from an Intent extra.
     */
    public static final Creator<InstaMojoResponseData> CREATOR = new Creator<InstaMojoResponseData>() {
        @Override
        public InstaMojoResponseData createFromParcel(Parcel in) {
            return new InstaMojoResponseData(in);
        }

        @Override
        public InstaMojoResponseData[] newArray(int size) {
            return new InstaMojoResponseData[size];
        }
    };

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public int describeContents() {
        // Zero: the object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderID);
        dest.writeString(paymentID);
        dest.writeString(accessToken);
    }
}
