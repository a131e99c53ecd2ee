package app.location;

/**
 * Both callbacks are empty, so subclasses override only the events they need.
 */
public abstract class LocationCallbackBase {

    /**
     * Receives new location data. Does nothing by default.
     * @param result the result containing new location information
     */
    public void onLocationResult(com.google.android.gms.location.LocationResult result) {
    }

    /**
     * Receives a change in location availability. Does nothing by default.
     */
    public void onLocationAvailability(com.google.android.gms.location.LocationAvailability availability) {
    }
}
