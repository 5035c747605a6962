/*
 * Response type that adds an ActiveOrdersData payload, holding the order list, to the fields of
 * CommonResponse.
 */
package io.app.utsav.data.network.models;

public class ActiveOrders extends CommonResponse {

    private ActiveOrdersData data;

    public ActiveOrdersData getData() {
        return data;
    }

    public void setData(ActiveOrdersData data) {
        this.data = data;
    }
}
