// Plain stand-in for Google Play services location (a host program on the device, not here); the served
// releases that fit the code are built on AndroidX. Written from its caller, SearchActivity.
package com.google.android.gms.common;

/**
 * Why a client failed to connect. The stand-in's client always connects, so none is ever made.
 */
public class ConnectionResult {
}
