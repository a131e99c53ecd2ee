/*
 * Stand-in for the Maps SDK's CameraPosition (where a map's camera points); the camera-update delegate only names
 * the type.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
}
