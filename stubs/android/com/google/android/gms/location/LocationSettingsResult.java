// Plain stand-in for Google Play services location (a host program on the device, not here); the served
// releases that fit the code are built on AndroidX. Written from its caller, SearchActivity.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

/**
 * The answer of a location settings check.
 */
public class LocationSettingsResult {

    private final Status mStatus;

    public LocationSettingsResult(Status status) {
        mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }

    /**
     * The caller only calls this and drops the value; the stand-in keeps no per-provider states.
     */
    public void getLocationSettingsStates() {
    }
}
