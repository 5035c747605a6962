/*
 * Holds one line of an order, an OrderItem with its quantity, line total and customisation text,
 * and parcels it so OrderArray can carry a list of these through writeTypedList and
 * createTypedArrayList.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderItemArray implements Parcelable
{

    /**
     * Price and quantity are strings that callers must parse before use.
     */
    private String totalPrice;
    private String quantity;
    private OrderItem item;
    private String customisationText;

    /**
     * Reads totalPrice, quantity, customisationText and then item, the order writeToParcel uses;
     * the nested item goes last, so any new field must be added on both sides in the same
     * position.
     */
    protected OrderItemArray(Parcel in) {
        totalPrice = in.readString();
        quantity = in.readString();
        customisationText = in.readString();
        item = in.readParcelable(OrderItem.class.getClassLoader());
    }

    public static final Creator<OrderItemArray> CREATOR = new Creator<OrderItemArray>() {
        @Override
        public OrderItemArray createFromParcel(Parcel in) {
            return new OrderItemArray(in);
        }

        @Override
        public OrderItemArray[] newArray(int size) {
            return new OrderItemArray[size];
        }
    };

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public OrderItem getItem() {
        return item;
    }

    public void setItem(OrderItem item) {
        this.item = item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(totalPrice);
        parcel.writeString(quantity);
        parcel.writeString(customisationText);
        parcel.writeParcelable(item, i);
    }

    public String getCustomisationText() {
        return customisationText;
    }

    public void setCustomisationText(String customisationText) {
        this.customisationText = customisationText;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
