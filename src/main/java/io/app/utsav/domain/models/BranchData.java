/*
 * Holds one RestaurantDictionary reference, which stays null until setRestaurantDictionary is
 * called; unlike its neighbours it is not Parcelable.
 */
package io.app.utsav.domain.models;

public class BranchData {

    private RestaurantDictionary restaurantDictionary;

    public RestaurantDictionary getRestaurantDictionary() {
        return restaurantDictionary;
    }

    public void setRestaurantDictionary(RestaurantDictionary restaurantDictionary) {
        this.restaurantDictionary = restaurantDictionary;
    }
}
