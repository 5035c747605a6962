// Plain stand-in for Google Play services location (a host program on the device, not here); the served
// releases that fit the code are built on AndroidX. Written from its caller, SearchActivity.
package com.google.android.gms.location;

/**
 * The location requests whose settings are to be checked.
 */
public class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    /**
     * The stand-in's settings check always passes and shows no dialog, so neither the requests nor
     * setAlwaysShow change anything.
     */
    public static class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
