/*
 * Serves as the single access point to the stored location table. getInstance keeps one repository
 * per process, and that repository holds an AppDatabase. Each public operation starts an AsyncTask
 * that runs one DAO call on a worker thread and reports back on the main thread. save and loadTime
 * define their tasks inline. remove, clear, loadLocations and exportLocations delegate to task
 * classes in this package, which all reach the DAO through the static getDatabase. Callers get
 * results only through the callback or listener they pass in; no operation returns data directly.
 */
package app.location;

import android.content.Context;
import android.os.AsyncTask;

import com.renlaro.driver.roomdata.AppDatabase;

public class LocationRepository {

    /**
     * Package-visible and assigned once in the constructor; the task classes read it through
     * getDatabase.
     */
    AppDatabase database;
    /**
     * Static and package-visible, so they are shared by every caller of this class; updates store
     * a sum modulo 128.
     */
    static int counter = 1;
    static int tally;
    private static LocationRepository    instance;

    // Returns the repository's database while advancing the shared counters.
    static AppDatabase getDatabase(LocationRepository repository) {
        int i = tally + 61;
        counter = i % 128;
        AppDatabase db = repository.database;
        if (i % 2 == 0) {
            throw new ArithmeticException();
        }
        int i2 = counter + 125;
        tally = i2 % 128;
        if (i2 % 2 != 0) {
            ((LocationRepository) null).hashCode();
        }
        return db;
    }

    private LocationRepository(Context context) {
        // The store name is fixed, so any instance opens the same database.
        database = new AppDatabase(context, "DhaweeyeDriverLocation");
    }

    public static LocationRepository getInstance(Context context) {
        // Locking on the class object keeps two threads from both seeing null and building two
        // repositories. The context from the first call is the one kept, and contexts passed later
        // are ignored.
        synchronized (LocationRepository.class) {
            if (instance == null) {
                instance = new LocationRepository(context);
            }
            return instance;
        }
    }

    public final void save(
            final double latitude,
            final double longitude,
            final int locationUniqueId,
            final Releasable callback
    ) {
        // The anonymous task captures latitude, longitude, locationUniqueId and callback, which is
        // why those parameters are final. It reaches this repository through
        // LocationRepository.this.
        new AsyncTask<Void, Void, Void>() {
            // Static inside the anonymous class, so these are shared by every save task; they are
            // written modulo 128.
            private static int stepA = 1;
            private static int stepB;

            @Override
            protected final Void doInBackground(Void[] params) {
                int i = stepA + 15;
                stepB = i % 128;
                int i1 = i % 2;
                Void v = insertLocation();
                if (i1 != 0) {
                    throw new ArithmeticException();
                }
                int i2 = stepB + 85;
                stepA = i2 % 128;
                if (i2 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return v;
            }

            private Void insertLocation() {
                // Every field is stored as a string. For example, latitude 12.5 and id 7 become
                // "12.5" and "7". The time is the wall-clock milliseconds taken on the worker
                // thread at insert, not at the moment save was called.
                ItemRecord location = new ItemRecord();
                location.setLatitude(String.valueOf(latitude));
                location.setLongitude(String.valueOf(longitude));
                location.setLocationUniqueId(String.valueOf(locationUniqueId));
                location.setTime(String.valueOf(System.currentTimeMillis()));
                getDatabase(LocationRepository.this).locationDao().insert(location);
                int i1 = stepA + 3;
                stepB = i1 % 128;
                if (i1 % 2 != 0) {
                    throw new ArithmeticException();
                }
                return null;
            }

            @Override
            protected final void onPostExecute(Void aVoid) {
                int i = stepB + 93;
                stepA = i % 128;
                boolean even = i % 2 == 0;
                finish(aVoid);
                if (even) {
                    throw new ArithmeticException();
                }
            }

            private void finish(Void aVoid) {
                int i = stepB + 27;
                stepA = i % 128;
                super.onPostExecute(aVoid);
                // Runs on the main thread after the insert call has returned.
                callback.onComplete();
                int i2 = stepA + 21;
                stepB = i2 % 128;
            }
        }.execute(new Void[0]);
        int i2 = tally + 117;
        counter = i2 % 128;
    }

    public final void remove(final String id, final Releasable callback) {
        // Returns at once; the delete happens later on a worker thread, and the callback reports
        // when it is done.
        new RemoveLocationTask(this, id, callback).execute(new Void[0]);
        int i2 = counter + 45;
        tally = i2 % 128;
        if (!(i2 % 2 != 0)) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public final void clear(final Releasable callback) {
        // Only queues the delete of all rows; the callback fires on the main thread once it has
        // finished.
        new ClearLocationsTask(this, callback).execute(new Void[0]);
        int i2 = counter + 29;
        tally = i2 % 128;
        if (!(i2 % 2 != 0)) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public final void loadTime(final TimeListener listener) {
        // The task's result type is Long, carrying whatever getLastTime returns from the worker
        // thread to onPostExecute.
        new AsyncTask<Void, Void, Long>() {
            private static int tickA;
            private static int tickB = 1;

            @Override
            protected final Long doInBackground(Void[] params) {
                int i = tickB + 69;
                tickA = i % 128;
                Long time = queryTime();
                int i3 = tickA + 39;
                tickB = i3 % 128;
                return time;
            }

            private Long queryTime() {
                int i2 = tickA + 5;
                tickB = i2 % 128;
                // getLastTime yields a boxed Long, so it may be null.
                Long lastUpdate = getDatabase(LocationRepository.this).locationDao().getLastTime();
                if (i2 % 2 == 0) {
                    throw new ArithmeticException();
                }
                return lastUpdate;
            }

            @Override
            protected final void onPostExecute(Long lastUpdate) {
                int i2 = tickB + 79;
                tickA = i2 % 128;
                boolean odd = i2 % 2 != 0;
                deliverTime(lastUpdate);
                if (odd) {
                    int length = ((Object[]) null).length;
                }
            }

            private void deliverTime(Long lastUpdate) {
                int i2 = tickA + 67;
                tickB = i2 % 128;
                if (i2 % 2 == 0) {
                    super.onPostExecute(lastUpdate);
                    // longValue() unboxes the result, so a null from getLastTime throws
                    // NullPointerException here on the main thread.
                    listener.onTime(lastUpdate.longValue());
                    int length = ((Object[]) null).length;
                } else {
                    super.onPostExecute(lastUpdate);
                    listener.onTime(lastUpdate.longValue());
                }
                int i3 = tickB + 77;
                tickA = i3 % 128;
                int i4 = i3 % 2;
            }

        }.execute(new Void[0]);
        int i2 = counter + 79;
        tally = i2 % 128;
        int i4 = i2 % 2;
    }

    /**
     * Loads all rows as PathPoint objects. Conversion happens in LoadLocationsTask.
     */
    public final void loadLocations(final PlacesListener listener) {
        // Returns before any row is read; the PlacesListener receives the parsed points later, on
        // the main thread.
        new LoadLocationsTask(this, listener).execute(new Void[0]);
        int i2 = tally + 95;
        counter = i2 % 128;
        int i4 = i2 % 2;
    }

    public final void exportLocations(final JsonArrayListener listener) {
        // The listener later receives one JSONArray holding a [latitude, longitude, time] array
        // for each stored row.
        new ExportLocationsTask(this, listener).execute(new Void[0]);
        int i2 = counter + 71;
        tally = i2 % 128;
        int i4 = i2 % 2;
    }

}
