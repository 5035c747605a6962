/*
 * Gathers one branch's seventeen strings, two typed lists (images and delivery entries) and one
 * nested PaymentGateway into a Parcelable. writeToParcel writes the strings first, then the two
 * lists, then the gateway. The Parcel constructor, reached through CREATOR, reads them back in
 * that same sequence. The getters and setters pass references straight through, so the lists and
 * gateway handed out are the ones this object holds, and changes to them show here.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable branch of the restaurant: contact, location, delivery terms, pay-at-restaurant
 * discount, gallery, delivery zones and payment gateway. Amounts stay strings.
 */
public class BranchArray implements Parcelable {

    /**
     * Distances, caps and coordinates are unparsed strings as well, so any caller that computes
     * with them must parse them itself and allow for null.
     */
    private String deliveryCharge;
    private String description;
    private String phoneNumber;
    private String location;
    private String latitude;
    private String deliveryKM;
    private String deliveryCap;
    private String id;
    private String longitude;
    private String currency;
    private String tagLine;
    private String tag;
    private String tagColor;
    private String maximumDiscountAmount;
    private String discountForPayAtRestaurant;
    private String address;
    private String timing;
    /**
     * Images and DeliveryArray must each be Parcelable with a CREATOR, because the constructor
     * rebuilds these lists through them.
     */
    private ArrayList<Images> images;
    private ArrayList<DeliveryArray> deliveryArray;
    /**
     * Written as a nested Parcelable, so reading it back needs a class loader that can find
     * PaymentGateway.
     */
    private PaymentGateway paymentGateway;

    public BranchArray() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected BranchArray(Parcel in) {
        // The seventeen strings come first, in the same sequence writeToParcel uses; all of them
        // being strings means a misplaced read swaps values without failing.
        deliveryCharge = in.readString();
        description = in.readString();
        phoneNumber = in.readString();
        location = in.readString();
        latitude = in.readString();
        deliveryKM = in.readString();
        deliveryCap = in.readString();
        id = in.readString();
        longitude = in.readString();
        currency = in.readString();
        tagLine = in.readString();
        tag = in.readString();
        tagColor = in.readString();
        maximumDiscountAmount = in.readString();
        discountForPayAtRestaurant = in.readString();
        address = in.readString();
        timing = in.readString();
        // A list written as null comes back null here, not empty.
        images = in.createTypedArrayList(Images.CREATOR);
        deliveryArray = in.createTypedArrayList(DeliveryArray.CREATOR);
        // The class loader of PaymentGateway lets the parcel resolve the class it recorded. A
        // gateway written as null is read back as null.
        paymentGateway = in.readParcelable(PaymentGateway.class.getClassLoader());
    }

    /**
     * Android looks this field up by name, so it must stay public static final and named CREATOR.
     */
    public static final Creator<BranchArray> CREATOR = new Creator<BranchArray>() {
        @Override
        public BranchArray createFromParcel(Parcel in) {
            return new BranchArray(in);
        }

        @Override
        public BranchArray[] newArray(int size) {
            return new BranchArray[size];
        }
    };

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDeliveryKM() {
        return deliveryKM;
    }

    public void setDeliveryKM(String deliveryKM) {
        this.deliveryKM = deliveryKM;
    }

    public String getDeliveryCap() {
        return deliveryCap;
    }

    public void setDeliveryCap(String deliveryCap) {
        this.deliveryCap = deliveryCap;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTagLine() {
        return tagLine;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public String getMaximumDiscountAmount() {
        return maximumDiscountAmount;
    }

    public void setMaximumDiscountAmount(String maximumDiscountAmount) {
        this.maximumDiscountAmount = maximumDiscountAmount;
    }

    public String getDiscountForPayAtRestaurant() {
        return discountForPayAtRestaurant;
    }

    public void setDiscountForPayAtRestaurant(String discountForPayAtRestaurant) {
        this.discountForPayAtRestaurant = discountForPayAtRestaurant;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    /**
     * Returns the held list itself, so edits through it change this branch.
     */
    public ArrayList<Images> getImages() {
        return images;
    }

    public void setImages(ArrayList<Images> images) {
        this.images = images;
    }

    public ArrayList<DeliveryArray> getDeliveryArray() {
        return deliveryArray;
    }

    public void setDeliveryArray(ArrayList<DeliveryArray> deliveryArray) {
        this.deliveryArray = deliveryArray;
    }

    public PaymentGateway getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(PaymentGateway paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    @Override
    public int describeContents() {
        // Zero, because no field, nested ones included, holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sequence is the seventeen strings, then images, then deliveryArray, then paymentGateway.
        // Moving or dropping one write shifts every later read in the constructor.
        dest.writeString(deliveryCharge);
        dest.writeString(description);
        dest.writeString(phoneNumber);
        dest.writeString(location);
        dest.writeString(latitude);
        dest.writeString(deliveryKM);
        dest.writeString(deliveryCap);
        dest.writeString(id);
        dest.writeString(longitude);
        dest.writeString(currency);
        dest.writeString(tagLine);
        dest.writeString(tag);
        dest.writeString(tagColor);
        dest.writeString(maximumDiscountAmount);
        dest.writeString(discountForPayAtRestaurant);
        dest.writeString(address);
        dest.writeString(timing);
        // A null list is written as a marker, so it comes back as null rather than empty.
        dest.writeTypedList(images);
        dest.writeTypedList(deliveryArray);
        // The flags given to this object are passed on to the gateway's own write.
        dest.writeParcelable(paymentGateway, flags);
    }
}
