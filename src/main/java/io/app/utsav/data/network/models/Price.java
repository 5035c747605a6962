package io.app.utsav.data.network.models;

/**
 * A CommonResponse whose payload is the price of one customised line in data.
 */
public class Price extends CommonResponse {

    /**
     * Null until set, so the price is read only after a null check.
     */
    private PriceData data;

    public PriceData getData() {
        return data;
    }

    public void setData(PriceData data) {
        this.data = data;
    }
}
