/*
 * Model for one orderable menu item. Its descriptive, price and flag values are kept as Strings,
 * alongside an int count, two double amounts and two CustomisationArray lists (customisationArray
 * and selectedCustomisationArray). Instances cross Android Parcels: the protected constructor
 * reads sixteen strings, one int, two doubles and two typed lists in the same order that
 * writeToParcel writes them. Some accessors are named differently from their fields, so price,
 * customisationArray and customisationTextCSV are reached through getBasePrice,
 * getSelectionDictionary and getCustomisationText.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MenuItemDictionary implements Parcelable {
    private String description;
    private String isActive;
    private String id;
    private String price;
    private String name;
    private String menuSection;
    private String restaurantName;
    private String vegStatus;
    /**
     * Integer count that starts at 0 and travels as an int; it is separate from the String
     * quantity field below, and neither is derived from the other.
     */
    private int qty=0;
    private String quantity;
    /**
     * Both doubles start at 0 and are written after all the strings, so an item whose setters were
     * never called comes back from a parcel with 0.0 for each.
     */
    private double mrp=0;
    private double cust=0;
    private String customisationTextCSV;
    private String image;
    private String hasImage;
    private String isCustomise;
    private String originalPrice;
    private String hasDiscount;
    /**
     * Reached through getSelectionDictionary and setSelectionDictionary, not through accessors
     * named after the field.
     */
    private ArrayList<CustomisationArray> customisationArray;
    private ArrayList<CustomisationArray> selectedCustomisationArray;

    /**
     * Although declared last, this is the second value written to and read from the parcel.
     */
    private String customisationItemCSV;

    /**
     * The read order must mirror writeToParcel exactly: strings first, then qty, mrp and cust,
     * then the two lists. A mismatch shifts every later value into the wrong field.
     */
    protected MenuItemDictionary(Parcel in) {
        vegStatus = in.readString();
        customisationItemCSV = in.readString();
        restaurantName = in.readString();
        menuSection = in.readString();
        name=in.readString();
        price=in.readString();
        id=in.readString();
        isActive=in.readString();
        description=in.readString();
        quantity=in.readString();
        customisationTextCSV=in.readString();
        image=in.readString();
        hasImage=in.readString();
        originalPrice=in.readString();
        isCustomise=in.readString();
        hasDiscount=in.readString();
        qty=in.readInt();
        mrp=in.readDouble();
        cust=in.readDouble();
        // Each list is rebuilt through CustomisationArray.CREATOR, and a list written as null
        // comes back as null rather than empty.
        customisationArray=in.createTypedArrayList(CustomisationArray.CREATOR);
        selectedCustomisationArray=in.createTypedArrayList(CustomisationArray.CREATOR);

    }

    public static final Creator<MenuItemDictionary> CREATOR = new Creator<MenuItemDictionary>() {
        @Override
        public MenuItemDictionary createFromParcel(Parcel in) {
            return new MenuItemDictionary(in);
        }

        @Override
        public MenuItemDictionary[] newArray(int size) {
            return new MenuItemDictionary[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the price field; this class has no getPrice accessor.
     */
    public String getBasePrice() {
        return price;
    }

    public void setBasePrice(String basePrice) {
        this.price = basePrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMenuSection() {
        return menuSection;
    }

    public void setMenuSection(String menuSection) {
        this.menuSection = menuSection;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public String getVegStatus() {
        return vegStatus;
    }

    public void setVegStatus(String vegStatus) {
        this.vegStatus = vegStatus;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this item and in
     * anything it later writes to a parcel.
     */
    public ArrayList<CustomisationArray> getSelectionDictionary() {
            return customisationArray;
    }

    public void setSelectionDictionary(ArrayList<CustomisationArray> selectionArray) {
        this.customisationArray = selectionArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Same sequence as the Parcel constructor; a new field has to be added at the matching
        // position in both places.
        parcel.writeString(vegStatus);
        parcel.writeString(customisationItemCSV);
        parcel.writeString(restaurantName);
        parcel.writeString(menuSection);
        parcel.writeString(name);
        parcel.writeString(price);
        parcel.writeString(id);
        parcel.writeString(isActive);
        parcel.writeString(description);
        parcel.writeString(quantity);
        parcel.writeString(customisationTextCSV);
        parcel.writeString(image);
        parcel.writeString(hasImage);
        parcel.writeString(originalPrice);
        parcel.writeString(isCustomise);
        parcel.writeString(hasDiscount);
        parcel.writeInt(qty);
        parcel.writeDouble(mrp);
        parcel.writeDouble(cust);
        parcel.writeTypedList(customisationArray);
        parcel.writeTypedList(selectedCustomisationArray);
    }

    /**
     * Returned as stored; nothing in this class computes it from price or originalPrice, which
     * stay Strings.
     */
    public double getMrp() {
        return mrp;
    }

    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns customisationTextCSV, which is a different field from the customisationItemCSV
     * exposed at the end of the class.
     */
    public String getCustomisationText() {
        return customisationTextCSV;
    }

    public void setCustomisationText(String customisationText) {
        this.customisationTextCSV = customisationText;
    }

    public double getCust() {
        return cust;
    }

    /**
     * Takes a boxed Double that is unboxed into the primitive field, so callers must pass a
     * non-null value.
     */
    public void setCust(Double cust) {
        this.cust = cust;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getHasImage() {
        return hasImage;
    }

    public void setHasImage(String hasImage) {
        this.hasImage = hasImage;
    }

    public String getIsCustomise() {
        return isCustomise;
    }

    public void setIsCustomise(String isCustomise) {
        this.isCustomise = isCustomise;
    }

    public ArrayList<CustomisationArray> getSelectedCustomisationArray() {
        return selectedCustomisationArray;
    }

    public void setSelectedCustomisationArray(ArrayList<CustomisationArray> selectedCustomisationArray) {
        this.selectedCustomisationArray = selectedCustomisationArray;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getHasDiscount() {
        return hasDiscount;
    }

    public void setHasDiscount(String hasDiscount) {
        this.hasDiscount = hasDiscount;
    }


    public String getCustomisationItemCSV() {
        return customisationItemCSV;
    }

    public void setCustomisationItemCSV(String customisationItemCSV) {
        this.customisationItemCSV = customisationItemCSV;
    }
}
