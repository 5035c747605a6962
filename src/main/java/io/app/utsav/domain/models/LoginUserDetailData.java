/*
 * Parcelable user profile with a name, a verification code, a user ID, a list of AccessSection
 * branches and a list of UserAddress entries. The two lists are parcelled through their element
 * types' CREATORs. Each AccessSection's own field order therefore shapes the bytes inside the
 * first list. writeToParcel and the Parcel constructor both go in this order: access list, three
 * strings, address list.
 */
package io.app.utsav.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LoginUserDetailData implements Parcelable {

    public static final Creator<LoginUserDetailData> CREATOR = new Creator<LoginUserDetailData>() {
        @Override
        public LoginUserDetailData createFromParcel(Parcel in) {
            return new LoginUserDetailData(in);
        }

        @Override
        public LoginUserDetailData[] newArray(int size) {
            return new LoginUserDetailData[size];
        }
    };
    private ArrayList<AccessSection> accessSection;
    private String name;
    private String verificationCode;
    private String userID;
    private ArrayList<UserAddress> userAddressArray;

    public LoginUserDetailData() {

    }

    /**
     * The order must mirror writeToParcel. With the access list first and the addresses last, a
     * misplaced string read would corrupt both lists' decoding.
     */
    protected LoginUserDetailData(Parcel in) {
        accessSection = in.createTypedArrayList(AccessSection.CREATOR);
        name = in.readString();
        verificationCode = in.readString();
        userID = in.readString();
        // UserAddress.CREATOR rebuilds each address. If the list was written as null, it comes
        // back as null rather than empty.
        userAddressArray = in.createTypedArrayList(UserAddress.CREATOR);
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public ArrayList<AccessSection> getAccessSection() {
        return accessSection;
    }

    public void setAccessSection(ArrayList<AccessSection> accessSection) {
        this.accessSection = accessSection;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the field named userAddressArray under a shorter name. The setter below assigns the
     * same field, and both work on the list itself, not a copy.
     */
    public ArrayList<UserAddress> getUserAddress() {
        return userAddressArray;
    }

    public void setUserAddress(ArrayList<UserAddress> userAddress) {
        this.userAddressArray = userAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null lists are written with a marker so they read back as null on the other side.
        dest.writeTypedList(accessSection);
        dest.writeString(name);
        dest.writeString(verificationCode);
        dest.writeString(userID);
        dest.writeTypedList(userAddressArray);
    }
}
