/*
 * Mutable holder of a coupon's terms, filled through its setters and read through its getters. It
 * does no parsing or checking, so every field, numbers and expiry included, stays the text it was
 * given and is null until set.
 */
package io.app.utsav.domain.models;

/**
 * Coupon terms: code, discount type, amount or percent, minimum order, usage limits and expiry.
 * Amounts are strings.
 */
public class CouponCode {

    /**
     * Usage counts are text, so a caller comparing usageCount against maximumUsage must parse both
     * and handle null or non-numeric values itself.
     */
    private String usageCount;
    /**
     * No date format is enforced on expiryDate.
     */
    private String expiryDate;
    private String maximumUsage;
    /**
     * Both a flat amount and a percent are kept. Nothing here ties either one to discountType, so
     * choosing which applies is left to the reader.
     */
    private String discountAmount;
    private String minimumAmount;
    private String couponCode;
    private String discountPercent;
    private String id;
    private String discountType;

    public String getUsageCount() {
        return usageCount;
    }

    public void setUsageCount(String usageCount) {
        this.usageCount = usageCount;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getMaximumUsage() {
        return maximumUsage;
    }

    public void setMaximumUsage(String maximumUsage) {
        this.maximumUsage = maximumUsage;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getMinimumAmount() {
        return minimumAmount;
    }

    public void setMinimumAmount(String minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }
}
