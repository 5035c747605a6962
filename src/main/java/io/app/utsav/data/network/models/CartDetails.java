package io.app.utsav.data.network.models;

/**
 * A CommonResponse whose payload is the server-priced cart in data.
 */
public class CartDetails extends CommonResponse {

    /**
     * Null until set, so a reader of the cart checks data first.
     */
    private CartDetailsData data;

    public CartDetailsData getData() {
        return data;
    }

    public void setData(CartDetailsData data) {
        this.data = data;
    }
}
