/*
 * Single-method callback that delivers a list of PathPoint locations to its implementer.
 */
package app.location;

import java.util.List;

public interface PlacesListener {
    void onLocations(List<PathPoint> locations);
}
