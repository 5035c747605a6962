/*
 * Describes a restaurant with its name, two colour codes, loyalty percentages for COD and for
 * online payment, its branches and its cover and logo images, and makes it Parcelable. The Parcel
 * constructor and writeToParcel share one field order of six strings, then the branch list, then
 * the cover and logo images, and that order is the whole wire format. Accessors return and replace
 * the stored references directly.
 */
package io.app.utsav.data.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RestaurantDictionary implements Parcelable {
    /**
     * Colour codes are stored as given; nothing here checks they are valid hex, so a bad value
     * only fails where it is parsed.
     */
    private String primaryColorHexCode;
    private String name;
    private String secondaryColorHexCode;
    /**
     * Percentages are strings, so a value such as "5" must be parsed before it is applied to an
     * amount.
     */
    private String loyaltyPercentageForCOD;
    private String id;
    private String loyaltyPercentageForOnline;
    private ArrayList<BranchArray> branchArray;
    private CoverImage coverImage;
    private LogoImage logoImage;

    /**
     * Reads in the same order writeToParcel writes; moving one of the six string reads swaps
     * values between fields with no error, since a Parcel stores no names.
     */
    protected RestaurantDictionary(Parcel in) {
        primaryColorHexCode = in.readString();
        name = in.readString();
        secondaryColorHexCode = in.readString();
        loyaltyPercentageForCOD = in.readString();
        id = in.readString();
        loyaltyPercentageForOnline = in.readString();
        // Builds a new list through BranchArray.CREATOR, or yields null if a null list was
        // written.
        branchArray = in.createTypedArrayList(BranchArray.CREATOR);
        coverImage = in.readParcelable(CoverImage.class.getClassLoader());
        logoImage = in.readParcelable(LogoImage.class.getClassLoader());
    }

    /**
     * Looked up by name by the framework, so it must stay public, static and called CREATOR.
     */
    public static final Creator<RestaurantDictionary> CREATOR = new Creator<RestaurantDictionary>() {
        @Override
        public RestaurantDictionary createFromParcel(Parcel in) {
            return new RestaurantDictionary(in);
        }

        @Override
        public RestaurantDictionary[] newArray(int size) {
            return new RestaurantDictionary[size];
        }
    };

    public ArrayList<BranchArray> getBranchArray() {
        return branchArray;
    }

    public void setBranchArray(ArrayList<BranchArray> branchArray) {
        this.branchArray = branchArray;
    }

    public String getPrimaryColorHexCode() {
        return primaryColorHexCode;
    }

    public void setPrimaryColorHexCode(String primaryColorHexCode) {
        this.primaryColorHexCode = primaryColorHexCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecondaryColorHexCode() {
        return secondaryColorHexCode;
    }

    public void setSecondaryColorHexCode(String secondaryColorHexCode) {
        this.secondaryColorHexCode = secondaryColorHexCode;
    }

    public String getLoyaltyPercentageForCOD() {
        return loyaltyPercentageForCOD;
    }

    public void setLoyaltyPercentageForCOD(String loyaltyPercentageForCOD) {
        this.loyaltyPercentageForCOD = loyaltyPercentageForCOD;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoyaltyPercentageForOnline() {
        return loyaltyPercentageForOnline;
    }

    public void setLoyaltyPercentageForOnline(String loyaltyPercentageForOnline) {
        this.loyaltyPercentageForOnline = loyaltyPercentageForOnline;
    }

    public CoverImage getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(CoverImage coverImage) {
        this.coverImage = coverImage;
    }

    public LogoImage getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(LogoImage logoImage) {
        this.logoImage = logoImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(primaryColorHexCode);
        parcel.writeString(name);
        parcel.writeString(secondaryColorHexCode);
        parcel.writeString(loyaltyPercentageForCOD);
        parcel.writeString(id);
        parcel.writeString(loyaltyPercentageForOnline);
        parcel.writeTypedList(branchArray);
        parcel.writeParcelable(coverImage, i);
        parcel.writeParcelable(logoImage, i);
    }
}
