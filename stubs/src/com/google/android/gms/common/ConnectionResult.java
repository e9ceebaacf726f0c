/*
 * Stand-in for Google Play services' ConnectionResult (the device's Play services are not on this
 * host): the two status codes that the app compares with.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
