/*
 * Holds the ZoneArray list for Zone. It is null, not empty, until setZoneArray runs, and the
 * getter returns the stored list itself.
 */
package io.app.utsav.domain.models;

import java.util.ArrayList;

public class ZoneData {
    private ArrayList<ZoneArray> zoneArray;

    public ZoneData() {
    }

    public ArrayList<ZoneArray> getZoneArray() {
        return zoneArray;
    }

    public void setZoneArray(ArrayList<ZoneArray> zoneArray) {
        this.zoneArray = zoneArray;
    }
}
