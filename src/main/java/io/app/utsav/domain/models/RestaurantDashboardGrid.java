package io.app.utsav.domain.models;

import java.io.Serializable;

/**
 * One dashboard tile: its drawable resource id and its title.
 */
public class RestaurantDashboardGrid implements Serializable {

    /**
     * There are no setters, so a tile is fixed once constructed.
     */
    private int resource;
    private String title;

    public RestaurantDashboardGrid(int resource, String title) {
        this.resource = resource;
        this.title = title;
    }

    public int getResource() {
        return resource;
    }

    public String getTitle() {
        return title;
    }
}
