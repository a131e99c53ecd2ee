/*
 * Stand-in for Google Play services' LocationSettingsStatusCodes: the status code of a settings
 * check the user can resolve.
 */
package com.google.android.gms.location;

public final class LocationSettingsStatusCodes {
    public static final int RESOLUTION_REQUIRED = 6;
}
