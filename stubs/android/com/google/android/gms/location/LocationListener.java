// Plain stand-in for Google Play services location (a host program on the device, not here); the served
// releases that fit the code are built on AndroidX. Written from its caller, SearchActivity.
package com.google.android.gms.location;

import android.location.Location;

/**
 * Receives location updates.
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}
