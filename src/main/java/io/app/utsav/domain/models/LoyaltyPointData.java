/*
 * Holds a loyalty points value and two link strings, set and read through plain getters and
 * setters with no checks or defaults.
 */
package io.app.utsav.domain.models;

public class LoyaltyPointData {

    /**
     * Kept as text rather than a number, so callers must parse it themselves; it is null until
     * set.
     */
    private String loyaltyPoints;

    private String howToEarnURL;

    private String howToRedeemURL;

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(String loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public String getHowToEarnURL() {
        return howToEarnURL;
    }

    public void setHowToEarnURL(String howToEarnURL) {
        this.howToEarnURL = howToEarnURL;
    }

    public String getHowToRedeemURL() {
        return howToRedeemURL;
    }

    public void setHowToRedeemURL(String howToRedeemURL) {
        this.howToRedeemURL = howToRedeemURL;
    }

}
