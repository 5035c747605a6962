/*
 * Holds the OrderArray list carried inside ActiveOrders; the list is stored and returned by
 * reference and is null until set.
 */
package io.app.utsav.data.network.models;

import io.app.utsav.data.network.models.base.NetworkBaseModel;

import java.util.ArrayList;

public class ActiveOrdersData implements NetworkBaseModel {
    private ArrayList<OrderArray> orderArray;

    public ArrayList<OrderArray> getOrderArray() {
        return orderArray;
    }

    public void setOrderArray(ArrayList<OrderArray> orderArray) {
        this.orderArray = orderArray;
    }
}
