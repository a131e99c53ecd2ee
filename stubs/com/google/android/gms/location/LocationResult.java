/*
 * Stand-in for Google Play services' LocationResult: the fixes of one location update.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    /** The newest fix. */
    public Location write() {
        // Throws on an empty list; the real class returns null.
        return locations.get(locations.size() - 1);
    }
}
