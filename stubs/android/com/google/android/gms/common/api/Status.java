// Plain stand-in for Google Play services location (a host program on the device, not here); the served
// releases that fit the code are built on AndroidX. Written from its caller, SearchActivity.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

/**
 * The status code of an answer (see LocationSettingsStatusCodes).
 */
public class Status {

    private final int mStatusCode;

    public Status(int statusCode) {
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    /**
     * Would show the dialog that resolves the status; the stand-in's statuses need no resolution, so
     * there is nothing to show.
     */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    }
}
