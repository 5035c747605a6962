/*
 * Models one order as a Parcelable, so it can be flattened into an Android Parcel and rebuilt from
 * one. An instance is built either field by field through the no-argument constructor and setters,
 * or by CREATOR calling the Parcel constructor, which reads back exactly the sequence
 * writeToParcel wrote. Amounts, counts and flags are all held as Strings. Nested objects such as
 * Status, UserArray, Payment and the OrderItemArray list are parceled through their own CREATORs
 * or class loaders. Several accessors use names that differ from the fields they touch, so check
 * the field before relying on a getter name.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderArray implements Parcelable {
    /**
     * Order identifier returned by getId; separate from orderDisplayID, which getOrderID returns.
     */
    private String id;
    private String type;
    private String updatedAt;
    /**
     * Money values and counts here, such as totalPrice, subTotal, tax and the loyalty points, are
     * kept as unparsed Strings, so callers have to convert them before doing any arithmetic.
     */
    private String totalPrice;
    private String instruction;
    private UserArray user;
    /**
     * The order's line items, exposed through getOrderItemArray and setOrderItemArray rather than
     * accessors named after the field.
     */
    private ArrayList<OrderItemArray> itemArray;
    private Status status;
    private String deliveryTime;
    private String subTotal;
    private String tax;
    private String deliveryCharge;
    private String couponCode;
    private String couponCodeDiscount;
    private String loyaltyPointsUsed;
    /**
     * Flag stored as a String; this class never interprets its value.
     */
    private String isLoyaltyPointsUsed;
    private String paymentType;
    private String onlinePaymentCharge;
    private String loyaltyPointsEarned;
    private String reasonForStatus;
    private String createdAt;
    /**
     * Read and written through getOrderID and setOrderID, not accessors named after the field.
     */
    private String orderDisplayID;
    private Payment payment;
    private BranchDictionary branch;
    private NextStatusTwoDictionary nextStatusTwoDictionary;
    private NextStatusOneDictionary nextStatusOneDictionary;
    private String taxApplied;
    /**
     * Exposed through getUserAddress and setUserAddress.
     */
    private UserAddress address;

    public OrderArray() {
    }

    /**
     * Restores an order from a Parcel produced by writeToParcel. Each read must match the write at
     * the same position in both type and order. Swapping the type and id reads, for instance,
     * would silently put each value into the other field. Pairing a readString with a written
     * Parcelable would throw off every read after it.
     */
    protected OrderArray(Parcel in) {
        // readParcelable returns null when a null Status was written, so a null field survives the
        // round trip.
        status = in.readParcelable(Status.class.getClassLoader());
        instruction = in.readString();
        totalPrice = in.readString();
        updatedAt = in.readString();
        type = in.readString();
        id = in.readString();
        subTotal = in.readString();
        deliveryCharge = in.readString();
        tax = in.readString();
        isLoyaltyPointsUsed = in.readString();
        createdAt = in.readString();
        orderDisplayID = in.readString();
        paymentType = in.readString();
        couponCodeDiscount = in.readString();
        reasonForStatus = in.readString();
        couponCode = in.readString();
        loyaltyPointsUsed = in.readString();
        onlinePaymentCharge = in.readString();
        loyaltyPointsEarned = in.readString();
        deliveryTime = in.readString();
        user = in.readParcelable(UserArray.class.getClassLoader());
        address = in.readParcelable(io.app.utsav.data.network.models.UserAddress.class.getClassLoader());
        // Rebuilds the list through OrderItemArray.CREATOR: a list written as null comes back
        // null, and an empty list comes back as an empty ArrayList.
        itemArray = in.createTypedArrayList(OrderItemArray.CREATOR);
        payment = in.readParcelable(Payment.class.getClassLoader());
        branch = in.readParcelable(BranchDictionary.class.getClassLoader());
        nextStatusTwoDictionary = in.readParcelable(NextStatusTwoDictionary.class.getClassLoader());
        nextStatusOneDictionary = in.readParcelable(NextStatusOneDictionary.class.getClassLoader());
        // taxApplied is last on both sides, so a field added at the end here must also be added at
        // the end of writeToParcel.
        taxApplied = in.readString();
    }



    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public UserArray getUser() {
        return user;
    }

    public void setUser(UserArray user) {
        this.user = user;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this order.
     */
    public ArrayList<OrderItemArray> getOrderItemArray() {
        return itemArray;
    }

    public void setOrderItemArray(ArrayList<OrderItemArray> orderItemArray) {
        this.itemArray = orderItemArray;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public UserAddress getUserAddress() {
        return address;
    }

    public void setUserAddress(UserAddress userAddress) {
        this.address = userAddress;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * Returns orderDisplayID; the separate id field is reachable only through getId.
     */
    public String getOrderID() {
        return orderDisplayID;
    }

    public void setOrderID(String orderID) {
        this.orderDisplayID = orderID;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    /**
     * Returns couponCodeDiscount, the value that sits beside couponCode.
     */
    public String getDiscount() {
        return couponCodeDiscount;
    }

    public void setDiscount(String discount) {
        this.couponCodeDiscount = discount;
    }

    public String getLoyaltyPointsUsed() {
        return loyaltyPointsUsed;
    }

    public void setLoyaltyPointsUsed(String loyaltyPointsUsed) {
        this.loyaltyPointsUsed = loyaltyPointsUsed;
    }

    public String getIsLoyaltyPointsUsed() {
        return isLoyaltyPointsUsed;
    }

    public void setIsLoyaltyPointsUsed(String isLoyaltyPointsUsed) {
        this.isLoyaltyPointsUsed = isLoyaltyPointsUsed;
    }

    public String getOnlinePaymentCharge() {
        return onlinePaymentCharge;
    }

    public void setOnlinePaymentCharge(String onlinePaymentCharge) {
        this.onlinePaymentCharge = onlinePaymentCharge;
    }

    public String getLoyaltyPointsEarned() {
        return loyaltyPointsEarned;
    }

    public void setLoyaltyPointsEarned(String loyaltyPointsEarned) {
        this.loyaltyPointsEarned = loyaltyPointsEarned;
    }

    public String getReasonForStatus() {
        return reasonForStatus;
    }

    public void setReasonForStatus(String reasonForStatus) {
        this.reasonForStatus = reasonForStatus;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public BranchDictionary getBranch() {
        return branch;
    }

    public void setBranch(BranchDictionary branch) {
        this.branch = branch;
    }

    public NextStatusTwoDictionary getNextStatusTwoDictionary() {
        return nextStatusTwoDictionary;
    }

    public void setNextStatusTwoDictionary(NextStatusTwoDictionary nextStatusTwoDictionary) {
        this.nextStatusTwoDictionary = nextStatusTwoDictionary;
    }

    public NextStatusOneDictionary getNextStatusOneDictionary() {
        return nextStatusOneDictionary;
    }

    public void setNextStatusOneDictionary(NextStatusOneDictionary nextStatusOneDictionary) {
        this.nextStatusOneDictionary = nextStatusOneDictionary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(status, i);
        parcel.writeString(instruction);
        parcel.writeString(totalPrice);
        parcel.writeString(updatedAt);
        parcel.writeString(type);
        parcel.writeString(id);
        parcel.writeString(subTotal);
        parcel.writeString(deliveryCharge);
        parcel.writeString(tax);
        parcel.writeString(isLoyaltyPointsUsed);
        parcel.writeString(createdAt);
        parcel.writeString(orderDisplayID);
        parcel.writeString(paymentType);
        parcel.writeString(couponCodeDiscount);
        parcel.writeString(reasonForStatus);
        parcel.writeString(couponCode);
        parcel.writeString(loyaltyPointsUsed);
        parcel.writeString(onlinePaymentCharge);
        parcel.writeString(loyaltyPointsEarned);
        parcel.writeString(deliveryTime);
        parcel.writeParcelable(user, i);
        parcel.writeParcelable(address, i);
        // writeTypedList writes the list size, or -1 for a null list, followed by each
        // OrderItemArray; createTypedArrayList consumes exactly this on the read side.
        parcel.writeTypedList(itemArray);
        parcel.writeParcelable(payment, i);
        parcel.writeParcelable(branch, i);
        parcel.writeParcelable(nextStatusTwoDictionary, i);
        parcel.writeParcelable(nextStatusOneDictionary, i);
        parcel.writeString(taxApplied);
    }

    /**
     * The framework looks up this public static CREATOR to rebuild OrderArray instances and arrays
     * of them, so it must keep this name and stay static.
     */
    public static final Creator<OrderArray> CREATOR = new Creator<OrderArray>() {
        @Override
        public OrderArray createFromParcel(Parcel in) {
            return new OrderArray(in);
        }

        @Override
        public OrderArray[] newArray(int size) {
            // Returns an array of nulls of the requested size, to be filled by the caller.
            return new OrderArray[size];
        }
    };

    /**
     * Stored and parceled like the other Strings; it is last in both the read and the write order.
     */
    public String getTaxApplied() {
        return taxApplied;
    }

    public void setTaxApplied(String taxApplied) {
        this.taxApplied = taxApplied;
    }
}
