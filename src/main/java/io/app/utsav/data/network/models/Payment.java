/*
 * Holds one payment's status and id as strings, plus its PaymentGateway, and moves them between
 * Android components as a Parcelable. The two strings are written first and the gateway last as a
 * nested parcelable. The Parcel constructor reads them back in that same order.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Online payment of an order: id, status text and the gateway used.
 */
public class Payment implements Parcelable {

    private String status;
    private String id;
    private PaymentGateway paymentGateway;

    public Payment() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected Payment(Parcel in) {
        status = in.readString();
        id = in.readString();
        // The gateway's class loader is passed so the nested PaymentGateway can be found and
        // rebuilt. A null gateway written by writeParcelable reads back as null.
        paymentGateway = in.readParcelable(PaymentGateway.class.getClassLoader());
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PaymentGateway getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(PaymentGateway paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(id);
        // Writes the gateway's class name followed by its own fields, passing the same flags on.
        dest.writeParcelable(paymentGateway, flags);
    }
}
