/*
 * Stand-in for Google Play services' LocationAvailability: only the type is used.
 */
package com.google.android.gms.location;

public final class LocationAvailability {
}
