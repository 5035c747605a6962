/*
 * A plain holder for a user's id, locality, name, phone number and address list, filled and read
 * through getters and setters with no checks or conversions.
 */
package io.app.utsav.domain.models;

import java.util.ArrayList;

/**
 * The user the server registered for this device, with the saved addresses.
 */
public class SkipUserDictionary {

    private String id;
    private String locality;
    private String name;
    private String phoneNumber;
    /**
     * The list is stored and handed out by reference, so a caller that changes the list from
     * getUserAddressArray changes this user's addresses too. It is null until setUserAddressArray
     * is called.
     */
    private ArrayList<UserAddress> userAddressArray;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public ArrayList<UserAddress> getUserAddressArray() {
        return userAddressArray;
    }

    public void setUserAddressArray(ArrayList<UserAddress> userAddressArray) {
        this.userAddressArray = userAddressArray;
    }
}
