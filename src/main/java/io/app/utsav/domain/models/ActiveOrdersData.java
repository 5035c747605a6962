/*
 * Cacheable holder for a list of OrderArray entries. Like its ActiveOrders wrapper, every instance
 * reports one identical fixed key.
 */
package io.app.utsav.domain.models;

import io.app.utsav.data.cache.base.Cacheble;

import java.util.ArrayList;

public class ActiveOrdersData implements Cacheble {
    private ArrayList<OrderArray> orderArray;

    public ArrayList<OrderArray> getOrderArray() {
        return orderArray;
    }

    public void setOrderArray(ArrayList<OrderArray> orderArray) {
        this.orderArray = orderArray;
    }

    @Override
    public String key() {
        return "temp key";
    }
}
