package app.location;

import java.util.List;

public interface PlacesListener {
    void onPlaces(List<PlaceItem> places);
}
