// Billing stand-in for the Instamojo SDK 1.x entry point: there is no payment gateway here and no SDK release
// fits (1.x is not served; later ones changed this API). Written from its caller, InstaMojoHandler.
package com.instamojo.android;

import android.content.Context;

/**
 * SDK set-up. The stand-in talks to no gateway, so there is nothing to set up, no address to use and no log.
 */
public class Instamojo {

    public static void initialize(Context context) {
    }

    public static void setBaseUrl(String baseUrl) {
    }

    public static void setLogLevel(int logLevel) {
    }
}
