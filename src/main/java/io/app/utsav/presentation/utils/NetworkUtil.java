package io.app.utsav.presentation.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network reachability check.
 */
public class NetworkUtil {

    /**
     * True when a network connection is up (or coming up).
     */
    public static boolean checkNetworkStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no default network.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A connecting network counts as up, so a request right after this can still fail.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
