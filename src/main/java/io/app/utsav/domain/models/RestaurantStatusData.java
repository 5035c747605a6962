/*
 * Carries two raw strings, isOpen and openTiming, through plain getters and setters; nothing here
 * parses or checks either value.
 */
package io.app.utsav.domain.models;

public class RestaurantStatusData {

    private String isOpen;
    private String openTiming;

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getOpenTiming() {
        return openTiming;
    }

    public void setOpenTiming(String openTiming) {
        this.openTiming = openTiming;
    }
}
