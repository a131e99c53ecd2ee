/*
 * Stand-in for the Maps SDK's LatLngBounds (a rectangle of positions); the camera-update delegate only names the
 * type.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {
}
