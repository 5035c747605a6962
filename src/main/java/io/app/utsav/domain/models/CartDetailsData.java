/*
 * Parcelable snapshot of a cart's pricing. It holds the order ID, totals, tax, charges, discount
 * and loyalty figures as strings, plus a points-applied flag, the MenuItemDictionary list and a
 * tax-applied value. The Parcel constructor and writeToParcel must walk the fields in the same
 * order, and that order differs from the declaration order. A field added on one side must be
 * added at the same position on the other, or every later read shifts onto the wrong value.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CartDetailsData implements Parcelable {

    public static final Creator<CartDetailsData> CREATOR = new Creator<CartDetailsData>() {
        @Override
        public CartDetailsData createFromParcel(Parcel in) {
            return new CartDetailsData(in);
        }

        @Override
        public CartDetailsData[] newArray(int size) {
            return new CartDetailsData[size];
        }
    };
    private String orderID;
    private String total;
    private String tax;
    private String deliveryCharge;
    private String usedLoyaltyPoints;
    private String subTotal;
    private String discount;
    private String loyaltyPointsLeft;
    private ArrayList<MenuItemDictionary> itemCustomisationDictionaryArray;
    /**
     * False after the no-arg constructor. When read from a parcel, it is replaced by the single
     * byte written for it.
     */
    private boolean isPointApplied = false;
    private String finalPrice;
    private String onlinePaymentCharge;
    private String discountType;
    private String userOldLoyaltyPoints;
    private String taxApplied;

    public CartDetailsData() {
    }

    /**
     * Reads twelve strings from orderID to userOldLoyaltyPoints, then the flag byte, then the item
     * list, then taxApplied. This is the exact sequence writeToParcel emits.
     */
    protected CartDetailsData(Parcel in) {
        orderID = in.readString();
        total = in.readString();
        tax = in.readString();
        deliveryCharge = in.readString();
        usedLoyaltyPoints = in.readString();
        subTotal = in.readString();
        discount = in.readString();
        loyaltyPointsLeft = in.readString();
        finalPrice = in.readString();
        onlinePaymentCharge = in.readString();
        discountType = in.readString();
        userOldLoyaltyPoints = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        isPointApplied = in.readByte() != 0;
        // A list written as null comes back as null here, not as an empty list. Callers of
        // getItemDictionaryArray must allow for that.
        itemCustomisationDictionaryArray = in.createTypedArrayList(MenuItemDictionary.CREATOR);
        taxApplied = in.readString();
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    /**
     * Exposes the field named total under the TotalPrice name. setTotalPrice writes the same
     * field.
     */
    public String getTotalPrice() {
        return total;
    }

    public void setTotalPrice(String totalPrice) {
        this.total = totalPrice;
    }

    /**
     * Returns the itemCustomisationDictionaryArray field under a shorter name. The list is
     * returned directly, so changes made by the caller show up in this object.
     */
    public ArrayList<MenuItemDictionary> getItemDictionaryArray() {
        return itemCustomisationDictionaryArray;
    }

    public void setItemDictionaryArray(ArrayList<MenuItemDictionary> itemDictionaryArray) {
        this.itemCustomisationDictionaryArray = itemDictionaryArray;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public boolean isPointApplied() {
        return isPointApplied;
    }

    public void setPointApplied(boolean pointApplied) {
        isPointApplied = pointApplied;
    }

    public String getUsedLoyaltyPoints() {
        return usedLoyaltyPoints;
    }

    public void setUsedLoyaltyPoints(String usedLoyaltyPoints) {
        this.usedLoyaltyPoints = usedLoyaltyPoints;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getLoyaltyPointsLeft() {
        return loyaltyPointsLeft;
    }

    public void setLoyaltyPointsLeft(String loyaltyPointsLeft) {
    }

    /**
     * Zero, because none of the fields carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderID);
        parcel.writeString(total);
        parcel.writeString(tax);
        parcel.writeString(deliveryCharge);
        parcel.writeString(usedLoyaltyPoints);
        parcel.writeString(subTotal);
        parcel.writeString(discount);
        parcel.writeString(loyaltyPointsLeft);
        parcel.writeString(finalPrice);
        parcel.writeString(onlinePaymentCharge);
        parcel.writeString(discountType);
        parcel.writeString(userOldLoyaltyPoints);
        // The flag is stored as one byte, 1 for true and 0 for false, matching the nonzero test in
        // the Parcel constructor.
        parcel.writeByte((byte) (isPointApplied ? 1 : 0));
        // The list is written after the flag and before taxApplied. Moving it would desynchronise
        // the constructor's reads.
        parcel.writeTypedList(itemCustomisationDictionaryArray);
        parcel.writeString(taxApplied);
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getOnlinePaymentCharge() {
        return onlinePaymentCharge;
    }

    public void setOnlinePaymentCharge(String onlinePaymentCharge) {
        this.onlinePaymentCharge = onlinePaymentCharge;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getUserOldLoyaltyPoints() {
        return userOldLoyaltyPoints;
    }

    public void setUserOldLoyaltyPoints(String userOldLoyaltyPoints) {
        this.userOldLoyaltyPoints = userOldLoyaltyPoints;
    }

    public String getTaxApplied() {
        return taxApplied;
    }

    public void setTaxApplied(String taxApplied) {
        this.taxApplied = taxApplied;
    }
}
