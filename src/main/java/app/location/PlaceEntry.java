package app.location;

import java.util.ArrayList;
import java.util.List;

/**
 * A stored place that PlaceLikelihood lists and returns when tapped.
 */
public final class PlaceEntry {
    // No file of the first commit stores a place, so the list starts empty.
    private static final List<PlaceEntry> ALL = new ArrayList<>();
    public String name;
    public String address;
    public String phone;
    public int rating;
    public int imageRes;

    /**
     * Returns the shared list itself, so any change a caller makes is seen by every other caller.
     */
    public static List<PlaceEntry> getAll() {
        return ALL;
    }
}
