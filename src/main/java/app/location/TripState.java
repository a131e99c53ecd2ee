package app.location;

import java.util.List;

/** The running trip as the location service last heard it from the server: status, totals, stops and paths. */
public final class TripState {
    /**
     * A single instance shared by every caller of getInstance().
     */
    private static final TripState instance = new TripState();
    /**
     * TripFragment's step codes: 0 none, 2 accepted, 4 arrived at pickup, 6 on trip.
     */
    public int status;
    public double totalDistance;
    public int totalTime;
    public int stopStatus;
    public boolean stopReached;
    /**
     * Each point is a double array; TripScreen draws these paths.
     */
    public List<double[]> estimatedPath;
    public List<double[]> providerPath;
    /** The rider's number for a call (prefix and number). */
    public String contactPrefix;
    public String contactNumber;
    /** The waiting time at the pickup. */
    public int elapsedMinutes;
    public int elapsedSeconds;
    /** The trip's pickup and drop-off as the server names them ("null" when it names none). */
    public String originKey;
    public String destinationKey;
    /** How often the trip was reloaded after the connection came back. */
    public int attemptCount;
    public int subStatus;

    public static TripState getInstance() {
        return instance;
    }
}
