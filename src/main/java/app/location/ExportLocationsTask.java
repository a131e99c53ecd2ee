/*
 * Reads all stored location rows on a worker thread and hands them to a listener as one JSON
 * array. LocationRepository.exportLocations starts the task. doInBackground fetches the rows with
 * the DAO's getAll through LocationRepository.getDatabase. onPostExecute, on the main thread,
 * calls deliver, which wraps each record in a small inner array before calling the listener once.
 */
package app.location;

import android.os.AsyncTask;

import java.util.List;

import org.json.JSONArray;

final class ExportLocationsTask extends AsyncTask<Void, Void, List<ItemRecord>> {

    /**
     * Static fields, shared by all instances of this task; they are written as sums modulo 128.
     */
    private static int counter = 1;
    private static int tally;
    private LocationRepository repository;
    private JsonArrayListener listener;

    ExportLocationsTask(LocationRepository repository, JsonArrayListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    protected final List<ItemRecord> doInBackground(Void[] params) {
        int i = counter + 117;
        tally = i % 128;
        List<ItemRecord> list = fetchItems();
        int i2 = tally + 93;
        counter = i2 % 128;
        return list;
    }

    private List<ItemRecord> fetchItems() {
        int i3 = counter + 67;
        tally = i3 % 128;
        boolean odd = i3 % 2 != 0;
        List<ItemRecord> list = LocationRepository.getDatabase(repository).locationDao().getAll();
        if (!odd) {
            return list;
        }
        ((ExportLocationsTask) null).hashCode();
        return list;
    }

    @Override
    protected final void onPostExecute(List<ItemRecord> list) {
        int i3 = tally + 57;
        counter = i3 % 128;
        boolean even = i3 % 2 == 0;
        deliver(list);
        if (even) {
            ((ExportLocationsTask) null).hashCode();
        }
    }

    private void deliver(List<ItemRecord> result) {
        super.onPostExecute(result);
        // If the fetch returned null, the array stays empty and the listener still gets called,
        // with [].
        JSONArray array = new JSONArray();
        if (result != null) {
            int i1 = counter + 95;
            tally = i1 % 128;
            int i2 = counter + 13;
            tally = i2 % 128;
            for (ItemRecord record : result) {
                // Each record becomes [latitude, longitude, time] in that order. The getters
                // return strings, so for example two records give
                // [["12.5","-3.25","1000"],["12.6","-3.2","2000"]] with string values, not
                // numbers.
                JSONArray series = new JSONArray();
                series.put(record.getLatitude());
                series.put(record.getLongitude());
                series.put(record.getTime());
                array.put(series);
                int i3 = counter + 25;
                tally = i3 % 128;
            }
        }
        // The listener runs on the main thread and receives the whole array in a single call.
        listener.onJsonArray(array);
    }

}
