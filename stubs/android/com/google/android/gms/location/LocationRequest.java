// Plain stand-in for Google Play services location (a host program on the device, not here); the served
// releases that fit the code are built on AndroidX. Written from its caller, SearchActivity.
package com.google.android.gms.location;

/**
 * How often location updates are wanted. The stand-in asks Android's LocationManager for updates at the
 * interval; the fastest interval and the priority have no counterpart there, so they are not kept.
 */
public class LocationRequest {

    public static final int PRIORITY_LOW_POWER = 104;

    private long mInterval = 3600000;

    public LocationRequest setInterval(long millis) {
        mInterval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public long getInterval() {
        return mInterval;
    }
}
