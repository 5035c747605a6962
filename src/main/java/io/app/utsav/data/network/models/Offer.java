package io.app.utsav.data.network.models;

/**
 * A CommonResponse whose payload is the branch offer list in data.
 */
public class Offer extends CommonResponse {

    /**
     * Null until set, so callers reach the offers only after a null check.
     */
    private OfferData data;

    public OfferData getData() {
        return data;
    }

    public void setData(OfferData data) {
        this.data = data;
    }
}
