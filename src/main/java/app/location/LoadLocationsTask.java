/*
 * Turns stored location rows into PathPoint objects for a PlacesListener.
 * LocationRepository.loadLocations starts the task. doInBackground gets the rows from the DAO's
 * getAll away from the main thread. onPostExecute hands them to deliver, which parses each row's
 * string fields and calls onLocations once with the built list.
 */
package app.location;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Reads every stored row in the background and delivers them to the listener as parsed
 * PathPoint values.
 */
final class LoadLocationsTask extends AsyncTask<Void, Void, List<ItemRecord>> {

    /**
     * counter and tally are static, so all LoadLocationsTask instances share them; updates store a
     * sum modulo 128.
     */
    private static int counter = 1;
    private static int tally;
    private LocationRepository repository;
    private PlacesListener listener;

    LoadLocationsTask(LocationRepository repository, PlacesListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    protected final List<ItemRecord> doInBackground(Void[] params) {
        int i2 = counter + 93;
        tally = i2 % 128;
        List<ItemRecord> list = fetchItems();
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return list;
    }

    private List<ItemRecord> fetchItems() {
        int i5 = counter + 125;
        tally = i5 % 128;
        boolean odd = i5 % 2 != 0;
        List<ItemRecord> list = LocationRepository.getDatabase(repository).locationDao().getAll();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int i6 = tally + 53;
        counter = i6 % 128;
        if (i6 % 2 != 0) {
            return list;
        }
        int length2 = ((Object[]) null).length;
        return list;
    }

    @Override
    protected final void onPostExecute(List<ItemRecord> list) {
        int i2 = counter + 27;
        tally = i2 % 128;
        boolean odd = !(i2 % 2 == 0);
        deliver(list);
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int i4 = tally + 49;
        counter = i4 % 128;
        int i5 = i4 % 2;
    }

    private void deliver(List<ItemRecord> list) {
        super.onPostExecute(list);
        // A null row list leaves this empty, and the listener is still called with an empty list.
        List<PathPoint> locations = new ArrayList<>();
        if (list != null) {
            int i2 = counter + 35;
            tally = i2 % 128;
            boolean odd = i2 % 2 != 0;
            // The loop calls next() before any hasNext() check. For an empty list, the first
            // next() throws NoSuchElementException. The catch swallows it, hasNext() is then
            // false, and the loop ends with no points.
            Iterator<ItemRecord> it = list.iterator();
            if (odd) {
                ((LoadLocationsTask) null).hashCode();
            }
            while (true) {
                try {
                    ItemRecord location = it.next();
                    // Latitude and longitude go through Double.parseDouble and time through
                    // Long.parseLong. For example, the strings "12.5", "-3.25" and "1000" become a
                    // PathPoint with 12.5, -3.25 and 1000L. A non-numeric string throws
                    // NumberFormatException, which this catch does not handle.
                    locations.add((PathPoint) PathPoint.newBuilder()
                            .setLatitude(Double.parseDouble(location.getLatitude()))
                            .setLongitude(Double.parseDouble(location.getLongitude()))
                            .setTime(Long.parseLong(location.getTime()))
                            .build());
                } catch (NoSuchElementException e) {
                }
                if (!it.hasNext()) {
                    break;
                }
            }
        }
        // Called once on the main thread, after every row has been converted.
        listener.onLocations(locations);
        int i4 = counter + 103;
        tally = i4 % 128;
        int i5 = i4 % 2;
    }

}
