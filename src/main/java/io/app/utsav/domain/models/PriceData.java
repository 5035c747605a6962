package io.app.utsav.domain.models;

/**
 * Price and quantity of one line, both kept as strings.
 */
public class PriceData {

    /**
     * Both stay text and are null until set. Parse them before doing arithmetic.
     */
    private String price;
    private String quantity;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
