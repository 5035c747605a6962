/*
 * Plain holder for a signed-in user's name, id, verification code, access sections and saved
 * addresses. It has no logic, and every field starts null and is set and read through its
 * accessors.
 */
package io.app.utsav.data.network.models;

import java.util.ArrayList;

public class LoginUserDetailData {

    private ArrayList<AccessSection> accessSection;
    private String name;
    private String verificationCode;
    private String userID;
    private ArrayList<UserAddress> userAddressArray;

    public ArrayList<AccessSection> getAccessSection() {
        return accessSection;
    }

    public void setAccessSection(ArrayList<AccessSection> accessSection) {
        this.accessSection = accessSection;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * This accessor pair is named getUserAddress and setUserAddress but reads and writes the
     * userAddressArray field. The list returned is the stored instance, not a copy.
     */
    public ArrayList<UserAddress> getUserAddress() {
        return userAddressArray;
    }

    public void setUserAddress(ArrayList<UserAddress> userAddress) {
        this.userAddressArray = userAddress;
    }
}
