/*
 * Deletes the rows that the DAO's delete matches for one key, then notifies a callback on the main
 * thread. LocationRepository.remove creates the task with the repository, the key and the
 * callback. doInBackground calls removeKey, which passes the key to the DAO through
 * LocationRepository.getDatabase. onPostExecute then goes through finish to call onComplete.
 */
package app.location;

import android.os.AsyncTask;

import java.util.NoSuchElementException;

final class RemoveLocationTask extends AsyncTask<Void, Void, Void> {

    /**
     * Static, so all RemoveLocationTask instances share them; each update stores a sum modulo 128.
     */
    private static int counter = 1;
    private static int tally;
    private LocationRepository repository;
    /**
     * The id string given to LocationRepository.remove, passed unchanged to the DAO's delete.
     */
    private String key;
    private Releasable callback;

    RemoveLocationTask(LocationRepository repository, String key, Releasable callback) {
        this.repository = repository;
        this.key = key;
        this.callback = callback;
    }

    @Override
    protected final Void doInBackground(Void[] params) {
        int i = tally + 49;
        counter = i % 128;
        Void v = removeKey();
        int i5 = tally + 91;
        counter = i5 % 128;
        return v;
    }

    private Void removeKey() {
        int i = tally + 79;
        counter = i % 128;
        boolean even = i % 2 == 0;
        // A NoSuchElementException thrown by the delete is caught and ignored, so in that case
        // removeKey still returns and the callback path continues.
        try {
            if (!even) {
                LocationRepository.getDatabase(repository).locationDao().delete(key);
            } else {
                LocationRepository.getDatabase(repository).locationDao().delete(key);
                throw new ArithmeticException();
            }
        } catch (NoSuchElementException e) {
        }
        int i2 = counter + 63;
        tally = i2 % 128;
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        boolean odd;
        int i = counter + 109;
        tally = i % 128;
        if (!(i % 2 != 0)) {
            finish(result);
            odd = false;
        } else {
            finish(result);
            odd = true;
        }
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int i2 = tally + 61;
        counter = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return;
        }
        throw new ArithmeticException();
    }

    private void finish(Void result) {
        int i = counter + 27;
        tally = i % 128;
        boolean odd = !(i % 2 == 0);
        if (!odd) {
            super.onPostExecute(result);
            // onComplete runs on the main thread after super.onPostExecute, once the delete call
            // has returned.
            callback.onComplete();
        } else {
            super.onPostExecute(result);
            callback.onComplete();
            ((RemoveLocationTask) null).hashCode();
        }
        int i2 = tally + 51;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

}
