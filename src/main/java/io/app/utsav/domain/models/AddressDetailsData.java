package io.app.utsav.domain.models;

/**
 * Answer to an added address: its new id and the server message.
 */
public class AddressDetailsData {

    /**
     * Both fields stay null until set. The id is kept as text and is never parsed as a number.
     */
    private String addressID;
    private String message;

    public String getAddressID() {
        return addressID;
    }

    public void setAddressID(String addressID) {
        this.addressID = addressID;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
