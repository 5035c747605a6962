/*
 * Plain holder for one offer: six string fields and one nested CouponCode, each reached through a
 * getter and setter pair, with no parsing, checks or defaults.
 */
package io.app.utsav.data.network.models;

/**
 * One offer with its texts, dates and the coupon it hands out.
 */
public class OfferArray {

    private String offerTitle;
    private String id;
    /**
     * Held as text, so comparing it with the current date needs the caller to parse it first.
     */
    private String expiryDate;
    private String tag;
    private String offerDescription;
    private String createdAt;
    /**
     * Stored as the object given. getCouponCode returns that same instance, or null if none has
     * been set.
     */
    private CouponCode couponCode;

    public String getOfferTitle() {
        return offerTitle;
    }

    public void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public CouponCode getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(CouponCode couponCode) {
        this.couponCode = couponCode;
    }
}
