package app.location;

import java.util.List;

/** The running trip as the location service last heard it from the server: status, totals, stops and paths. */
public final class TripState {
    private static final TripState instance = new TripState();
    public int status;
    public double totalDistance;
    public int totalTime;
    public int stopStatus;
    public boolean stopReached;
    public List<double[]> estimatedPath;
    public List<double[]> providerPath;

    public static TripState getInstance() {
        return instance;
    }
}
