/*
 * Carries one ordered dish as nine strings and passes it between Android components as a
 * Parcelable. writeToParcel writes vegStatus, restaurantName, menuSection, name, basePrice, id,
 * isActive, description and customisationText in that order, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order. Every value stays text, including the price
 * and the active flag, so arithmetic or checks on them belong to the caller.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The dish of an order line: name, veg status, unit price and customisation text.
 */
public class OrderItem implements Parcelable {

    private String vegStatus;
    private String restaurantName;
    private String menuSection;
    private String name;
    /**
     * Held as text, so a caller adding up a total must parse it itself and handle a null or
     * non-numeric value.
     */
    private String basePrice;
    private String id;
    private String isActive;
    private String description;
    /**
     * Stored as one string; nothing here builds it from options or splits it apart.
     */
    private String customisationText;

    public OrderItem() {
    }

    /**
     * Reads in the same order as writeToParcel writes. A Parcel has no field names, so both sides
     * change together.
     */
    protected OrderItem(Parcel in) {
        vegStatus = in.readString();
        restaurantName = in.readString();
        menuSection = in.readString();
        name = in.readString();
        basePrice = in.readString();
        id = in.readString();
        isActive = in.readString();
        description = in.readString();
        customisationText = in.readString();
    }

    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel in) {
            return new OrderItem(in);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };

    public String getVegStatus() {
        return vegStatus;
    }

    public void setVegStatus(String vegStatus) {
        this.vegStatus = vegStatus;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getMenuSection() {
        return menuSection;
    }

    public void setMenuSection(String menuSection) {
        this.menuSection = menuSection;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCustomisationText() {
        return customisationText;
    }

    public void setCustomisationText(String customisationText) {
        this.customisationText = customisationText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Suppose a string is added after menuSection here but not in the constructor: the
        // constructor would then put the new value into name and shift every later field by one,
        // so basePrice would receive the old name.
        dest.writeString(vegStatus);
        dest.writeString(restaurantName);
        dest.writeString(menuSection);
        dest.writeString(name);
        dest.writeString(basePrice);
        dest.writeString(id);
        dest.writeString(isActive);
        dest.writeString(description);
        dest.writeString(customisationText);
    }
}
