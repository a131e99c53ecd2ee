/*
 * Stand-in for the Maps SDK's GoogleMapOptions (a map view's settings); the map fragment delegate only names the
 * type.
 */
package com.google.android.gms.maps;

public final class GoogleMapOptions {
}
