/*
 * Holds a ZoneArray list that stays null until setZoneArray runs, and the getter returns that same
 * reference.
 */
package io.app.utsav.data.network.models;

import java.util.ArrayList;

public class ZoneData {

	private ArrayList<ZoneArray> zoneArray = null;

	public ArrayList<ZoneArray> getZoneArray() {
		return zoneArray;
	}

	public void setZoneArray(ArrayList<ZoneArray> zoneArray) {
		this.zoneArray = zoneArray;
	}
}
