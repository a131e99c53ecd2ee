package app.location;

/**
 * The trip map as the location service draws on it. The trip map sets {@link #instance} while it shows and clears it
 * when it closes, so getInstance() is null when no trip map is open.
 */
public abstract class TripScreen {
    /**
     * This is null whenever no trip map is open, so callers check getInstance() first.
     */
    static TripScreen instance;

    public static TripScreen getInstance() {
        return instance;
    }

    /** Draws TripState's estimated path (the trip's route). */
    public abstract void drawEstimatedPath();

    /** Draws TripState's provider path (from the driver to the rider). */
    public abstract void drawProviderPath();

    /**
     * Redraws the map with the current trip state.
     */
    public abstract void refreshMap();

    /** Shows the trip distance in km. */
    public abstract void updateDistance(double distance);

    /** Shows the trip's waiting time. */
    public abstract void updateWaitingTime();
}
