/*
 * Plain holder for a loyalty points value and two URLs, one for earning and one for redeeming.
 * Every field is a String that is stored and returned without parsing, so the points value reaches
 * callers exactly as received.
 */
package io.app.utsav.data.network.models;

public class LoyaltyPointData {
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
