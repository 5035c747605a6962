/*
 * Carries one order as received from the network layer and lets it move between Android components
 * as a Parcelable. The protected constructor rebuilds every field from a Parcel in a fixed order,
 * and writeToParcel writes the same fields in that same order, so the two methods form one wire
 * format that must change together. Amounts, counts and flags are all kept as strings, so callers
 * parse them before doing arithmetic. Nested values such as the status, user, address, item list,
 * payment and branch are parcelled through their own Parcelable implementations. The getters and
 * setters hand out and replace the stored references directly.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderArray implements Parcelable
{

    /**
     * Totals, charges, tax, discount and loyalty figures in this class are strings, not numbers,
     * and nothing here checks that they parse, so an empty or null value reaches whoever formats
     * or sums them.
     */
    private String totalPrice;
    private String instruction;
    private Status status;
    /**
     * Read and written through getUserAddress and setUserAddress.
     */
    private UserAddress address;
    private UserArray user;
    private String type;
    private String createdAt;
    private String id;
    private String paymentType;
    private String updatedAt;
    /**
     * Exposed through getOrderItemArray and setOrderItemArray; the list is parcelled with
     * writeTypedList, so each element goes through OrderItemArray's own writeToParcel.
     */
    private ArrayList<OrderItemArray> itemArray;

    private String subTotal;
    private String deliveryCharge;
    private String tax;
    /**
     * Read and written through getDiscount and setDiscount.
     */
    private String couponCodeDiscount;
    private String loyaltyPointsUsed;
    private String isLoyaltyPointsUsed;
    private String onlinePaymentCharge;
    private String loyaltyPointsEarned;
    private Payment payment;

    private String deliveryTime;
    private String reasonForStatus;
    private String couponCode;

    private BranchDictionary branch;
    private NextStatusTwoDictionary nextStatusTwoDictionary;
    private NextStatusOneDictionary nextStatusOneDictionary;
    /**
     * getOrderID and setOrderID read and write this field, not id; id is a separate value with its
     * own accessors.
     */
    private String orderDisplayID;

    private String taxApplied;

    /**
     * The only constructor, so every instance built in this code comes from a Parcel. Reads must
     * follow writeToParcel exactly: status first, then nineteen strings, then the user, address,
     * item list, payment, branch, the two next-status objects and finally taxApplied. A Parcel
     * stores no field names, so swapping two reads of the same type silently moves one value into
     * the other field, and a mismatch in type or count misaligns every value after it.
     */
    protected OrderArray(Parcel in) {
        // Each nested object is read with its own class's loader so the framework can find that
        // class's CREATOR; a null written by writeParcelable comes back as null here.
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
        address = in.readParcelable(UserAddress.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList with OrderItemArray.CREATOR, or returns null
        // when a null list was written, so getOrderItemArray can return null after a round trip.
        itemArray = in.createTypedArrayList(OrderItemArray.CREATOR);
        payment = in.readParcelable(Payment.class.getClassLoader());
        branch = in.readParcelable(BranchDictionary.class.getClassLoader());
        // NextStatusTwo is read before NextStatusOne, matching the write order near the end of
        // writeToParcel; the pair must stay in this order on both sides.
        nextStatusTwoDictionary = in.readParcelable(NextStatusTwoDictionary.class.getClassLoader());
        nextStatusOneDictionary = in.readParcelable(NextStatusOneDictionary.class.getClassLoader());
        // taxApplied is the last value in the format, so a new field added after it needs a
        // matching write at the end of writeToParcel.
        taxApplied = in.readString();
    }

    /**
     * The framework finds this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<OrderArray> CREATOR = new Creator<OrderArray>() {
        @Override
        public OrderArray createFromParcel(Parcel in) {
            return new OrderArray(in);
        }

        @Override
        public OrderArray[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for the framework to
            // fill.
            return new OrderArray[size];
        }
    };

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

    public String getTaxApplied() {
        return taxApplied;
    }

    public void setTaxApplied(String taxApplied) {
        this.taxApplied = taxApplied;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them; the flags value i
     * is passed to every nested writeParcelable so those objects write in the same context.
     */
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
        // writeTypedList writes the size and then each element through its own writeToParcel; a
        // null list is written as a marker that createTypedArrayList turns back into null.
        parcel.writeTypedList(itemArray);
        parcel.writeParcelable(payment, i);
        parcel.writeParcelable(branch, i);
        parcel.writeParcelable(nextStatusTwoDictionary, i);
        parcel.writeParcelable(nextStatusOneDictionary, i);
        parcel.writeString(taxApplied);
    }
}
