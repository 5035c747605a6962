/*
 * Models one menu item with its prices, quantity and customisation choices, as an Android
 * Parcelable that can also be copied with clone. Most fields are strings; qty is an int, and mrp
 * and cust are doubles. id and itemID are kept equal: setId writes both, setItemID routes through
 * setId, and the Parcel constructor copies id into itemID because only id goes into the parcel.
 * Two distinct items count as equal when their ids match and their customisation CSVs match, both
 * ignoring case, and hashCode is built from the same two values.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;

public class MenuItemDictionary implements Parcelable,Cloneable {

    /**
     * Every shown write path leaves id and itemID holding the same value, so either getter returns
     * it.
     */
    private String id,itemID;

    private String restaurantName;

    private String menuSection;

    private String name;

    private String price;

    private String vegStatus;

    /**
     * This CSV, together with id, decides equals and hashCode. Its setter turns null into an empty
     * string, but the Parcel constructor reads it directly and can leave it null.
     */
    private String customisationItemCSV;

    private String isActive;

    private String description;

    private String quantity;

    private String customisationTextCSV;

    private String image;

    private String hasImage;

    private String originalPrice;

    private String isCustomise;

    private String hasDiscount;

    /**
     * An int count kept apart from the String quantity field; neither is derived from the other.
     */
    private int qty = 0;

    /**
     * Both start at 0 and travel through the parcel as doubles.
     */
    private double mrp = 0;
    private double cust = 0;

    /**
     * The setters for these two lists store a new ArrayList copy, so later adds or removes on the
     * caller's list don't reach this item. The CustomisationArray elements themselves are still
     * shared.
     */
    private ArrayList<CustomisationArray> customisationArray;

    private ArrayList<CustomisationArray> selectedCustomisationArray;


    public MenuItemDictionary() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch moves every later
     * value into the wrong field. itemID is not in the parcel, so it is set from id here.
     */
    protected MenuItemDictionary(Parcel in) {
        vegStatus = in.readString();
        customisationItemCSV = in.readString();
        restaurantName = in.readString();
        menuSection = in.readString();
        name = in.readString();
        price = in.readString();
        id = in.readString();
        itemID = id;
        isActive = in.readString();
        description = in.readString();
        quantity = in.readString();
        customisationTextCSV = in.readString();
        image = in.readString();
        hasImage = in.readString();
        originalPrice = in.readString();
        isCustomise = in.readString();
        hasDiscount = in.readString();
        qty = in.readInt();
        mrp = in.readDouble();
        cust = in.readDouble();
        customisationArray = in.createTypedArrayList(CustomisationArray.CREATOR);
        selectedCustomisationArray = in.createTypedArrayList(CustomisationArray.CREATOR);
    }

    @SuppressWarnings("unused")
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
        // Keeps itemID in step with id; equals and hashCode read only id.
        itemID = id;
    }

    /**
     * Backed by the price field; originalPrice is a separate field with its own getter.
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
     * Returns the stored list itself, not a copy, so changes made through it change this item.
     */
    public ArrayList<CustomisationArray> getSelectionDictionary() {
        return customisationArray;
    }

    public void setSelectionDictionary(ArrayList<CustomisationArray> selectionDictionary) {
        this.customisationArray = selectionDictionary!=null ? new ArrayList<>(selectionDictionary) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 16 strings, an int, two doubles and two typed lists. This order is the contract with
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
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
     * Backed by customisationTextCSV, which is separate from the customisationItemCSV that equals
     * compares.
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
     * Takes a boxed Double, which is unboxed on assignment, so passing null throws
     * NullPointerException.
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

    /**
     * Returns the stored list itself rather than a copy.
     */
    public ArrayList<CustomisationArray> getSelectedCustomisationArray() {
        return selectedCustomisationArray;
    }

    public void setSelectedCustomisationArray(ArrayList<CustomisationArray> selectedCustomisationArray) {
        this.selectedCustomisationArray = selectedCustomisationArray!=null ? new ArrayList<CustomisationArray>(selectedCustomisationArray) : null;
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
        // Maps null to an empty string, so items built or cloned through this setter never hold a
        // null CSV.
        this.customisationItemCSV = customisationItemCSV==null ? "" : customisationItemCSV;
    }

    /**
     * Starts from identity equality. For two distinct items whose ids are non-null and equal
     * ignoring case, the CSVs decide. Both non-null and equal ignoring case gives true, both null
     * gives true, and one null beside a set CSV falls back to false. Example: ids "A1" and "a1"
     * with CSVs "2,5" and "2,5" are equal, but the same ids with CSVs "2,5" and null are not. Ids
     * that differ, and arguments of any other type, get the identity result.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = super.equals(o);
        if(o instanceof MenuItemDictionary) {
            if(!result && o!=null && getId()!=null && ((MenuItemDictionary)o).getId()!=null && getId().equalsIgnoreCase(((MenuItemDictionary) o).getId())) {
                Log.e("before compare equals","ids:" +getId()+", "+((MenuItemDictionary) o).getId()+", CSV: "+getCustomisationItemCSV()+", "+((MenuItemDictionary) o).getCustomisationItemCSV());
                if(getCustomisationItemCSV()!=null && ((MenuItemDictionary) o).getCustomisationItemCSV()!=null) {
                    return getCustomisationItemCSV().equalsIgnoreCase(((MenuItemDictionary) o).getCustomisationItemCSV());
                } else if(getCustomisationItemCSV()==null && ((MenuItemDictionary) o).getCustomisationItemCSV()==null) {
                    return true;
                }
            }
            // Logged at error level for each MenuItemDictionary argument that did not return
            // early, including the identical-object case.
            Log.e("Object equals","ids:" +getId()+", "+((MenuItemDictionary) o).getId()+", CSV: "+getCustomisationItemCSV()+", "+((MenuItemDictionary) o).getCustomisationItemCSV());
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the lower-cased id and CSV, as equals ignores case; a null id counts as "". With no
        // CSV the hash is the id's hash; with a CSV it is the id's hash times the CSV's hash, and
        // the product may overflow and wrap.
        String key = id == null ? "" : id.toLowerCase();
        return customisationItemCSV ==null ? key.hashCode() : key.hashCode()*customisationItemCSV.toLowerCase().hashCode();
    }

    /**
     * Builds a new object through the public setters instead of calling super.clone, so it never
     * actually throws the declared exception. Because the setters run, the clone gets its own list
     * copies with shared elements and an itemID taken from id. A null CSV also becomes an empty
     * string, and equals then compares that with the source's null CSV and returns false.
     */
    @Override
    public MenuItemDictionary clone() throws CloneNotSupportedException {

        MenuItemDictionary clonedObject = new MenuItemDictionary();
        clonedObject.setVegStatus(vegStatus);
        clonedObject.setCustomisationItemCSV(customisationItemCSV);
        clonedObject.setRestaurantName(restaurantName);
        clonedObject.setMenuSection(menuSection);
        clonedObject.setName(name);
        clonedObject.setBasePrice(price);
        clonedObject.setId(id);
        clonedObject.setIsActive(isActive);
        clonedObject.setDescription(description);
        clonedObject.setQuantity(quantity);
        clonedObject.setCustomisationText(customisationTextCSV);
        clonedObject.setImage(image);
        clonedObject.setHasImage(hasImage);
        clonedObject.setOriginalPrice(originalPrice);
        clonedObject.setIsCustomise(isCustomise);
        clonedObject.setHasDiscount(hasDiscount);
        clonedObject.setQty(qty);
        clonedObject.setMrp(mrp);
        clonedObject.setCust(cust);
        clonedObject.setSelectionDictionary(customisationArray);
        clonedObject.setSelectedCustomisationArray(selectedCustomisationArray);
        return clonedObject;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
        // setId writes the value again, together with id, so both fields end up equal.
        setId(itemID);
    }
}
