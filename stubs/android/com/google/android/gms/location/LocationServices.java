// Plain stand-in for Google Play services location (a host program on the device, not here); the served
// releases that fit the code are built on AndroidX. Written from its caller, SearchActivity.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry points of the location services: the settings check answers SUCCESS, and locations come from
 * Android's LocationManager (GPS and network providers).
 */
public class LocationServices {

    /** The location services, to add to a GoogleApiClient. */
    public static final Object API = new Object();

    public static final Settings SettingsApi = new Settings();

    public static final FusedLocation FusedLocationApi = new FusedLocation();

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /** Checks whether the device's settings allow the wanted location requests. */
    public static class Settings {
        private Settings() {
        }

        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                           LocationSettingsRequest request) {
            return new PendingResult<>(new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS)));
        }
    }

    /** Gives the device's location, from Android's LocationManager. */
    public static class FusedLocation {
        private final Map<LocationListener, android.location.LocationListener> mListeners = new HashMap<>();

        private FusedLocation() {
        }

        /**
         * @return the newest last known location of the GPS and network providers, or null when there is none.
         */
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager manager = locationManager(client);
            List<String> present = manager.getAllProviders();
            Location best = null;
            for (String provider : PROVIDERS) {
                Location location = present.contains(provider) ? manager.getLastKnownLocation(provider) : null;
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        }

        /** Delivers the updates of the GPS and network providers to the listener, on the main thread. */
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                           final LocationListener listener) {
            removeLocationUpdates(client, listener);
            android.location.LocationListener forward = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            LocationManager manager = locationManager(client);
            List<String> present = manager.getAllProviders();
            for (String provider : PROVIDERS) {
                if (present.contains(provider)) {
                    // Updates always arrive on the main looper, whichever thread calls this. Play
                    // services delivers them on the calling thread's looper instead.
                    manager.requestLocationUpdates(provider, request.getInterval(), 0, forward, Looper.getMainLooper());
                }
            }
            mListeners.put(listener, forward);
        }

        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener forward = mListeners.remove(listener);
            if (forward != null) {
                locationManager(client).removeUpdates(forward);
            }
        }

        private static LocationManager locationManager(GoogleApiClient client) {
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }
}
