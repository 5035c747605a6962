/*
 * Holds the pricing of one cart or order: tax, delivery and online-payment charges, discount,
 * loyalty-point use and the chosen item customisations. It can travel between Android components
 * as a Parcel. Every amount is kept as a String and no arithmetic happens here, so callers parse
 * and format values themselves. The Parcel constructor and writeToParcel must handle the fields in
 * exactly the same sequence, because a Parcel carries values by position, not by name.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CartDetailsData implements Parcelable {

    private String orderID;
    private String total;
    private String tax;
    private String deliveryCharge;
    private String usedLoyaltyPoints;
    private String subTotal;
    private String discount;
    private String loyaltyPointsLeft;
    private String finalPrice;
    private String onlinePaymentCharge;
    private String discountType;
    private String userOldLoyaltyPoints;
    /**
     * Defaults to false. In a Parcel it travels as one byte: 1 for true and 0 for false.
     */
    private boolean isPointApplied = false;
    /**
     * Read back through MenuItemDictionary.CREATOR. A null list is written as a marker and comes
     * back null rather than empty.
     */
    private ArrayList<MenuItemDictionary> itemCustomisationDictionaryArray;
    private String taxApplied;

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel. newArray
     * only allocates, leaving every slot null.
     */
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

    /**
     * Reads fields in the order writeToParcel writes them: twelve strings, the point flag as a
     * byte, the item list, then taxApplied last. Inserting a field here without the same change in
     * writeToParcel shifts every later value into the wrong field. This is the only constructor
     * the class declares, so Java adds no no-argument one.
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
        // Any non-zero byte reads as true, though writeToParcel only ever writes 1 or 0.
        isPointApplied = in.readByte() != 0;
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
     * Exposes the field named total under the name totalPrice.
     */
    public String getTotalPrice() {
        return total;
    }

    public void setTotalPrice(String totalPrice) {
        this.total = totalPrice;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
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
        this.loyaltyPointsLeft = loyaltyPointsLeft;
    }

    /**
     * Zero means the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderID);
        dest.writeString(total);
        dest.writeString(tax);
        dest.writeString(deliveryCharge);
        dest.writeString(usedLoyaltyPoints);
        dest.writeString(subTotal);
        dest.writeString(discount);
        dest.writeString(loyaltyPointsLeft);
        dest.writeString(finalPrice);
        dest.writeString(onlinePaymentCharge);
        dest.writeString(discountType);
        dest.writeString(userOldLoyaltyPoints);
        dest.writeByte((byte) (isPointApplied ? 1 : 0));
        dest.writeTypedList(itemCustomisationDictionaryArray);
        dest.writeString(taxApplied);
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
