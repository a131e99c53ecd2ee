/*
 * Deletes every stored location row on a worker thread and then tells a callback on the main
 * thread. LocationRepository.clear creates the task with itself and the callback. doInBackground
 * runs clearAll, which reaches the DAO through LocationRepository.getDatabase, and onPostExecute
 * goes through finish to call the callback's onComplete.
 */
package app.location;

import android.os.AsyncTask;

final class ClearLocationsTask extends AsyncTask<Void, Void, Void> {
    /**
     * counter and tally are static, so every ClearLocationsTask instance reads and writes the same
     * pair; each update stores a sum modulo 128.
     */
    private static int counter;
    private static int tally = 1;
    private LocationRepository repository;
    private Releasable callback;

    ClearLocationsTask(LocationRepository repository, Releasable callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    protected final Void doInBackground(Void[] params) {
        int i2 = counter + 121;
        tally = i2 % 128;
        Void all = clearAll();
        int i4 = counter + 5;
        tally = i4 % 128;
        if (!(i4 % 2 == 0)) {
            return all;
        }
        int length = ((Object[]) null).length;
        return all;
    }

    private Void clearAll() {
        int i3 = tally + 117;
        counter = i3 % 128;
        int i4 = i3 % 2;
        // deleteAll runs inside doInBackground, so the delete happens on the AsyncTask worker
        // thread and not on the UI thread.
        LocationRepository.getDatabase(repository).locationDao().deleteAll();
        int i5 = tally + 31;
        counter = i5 % 128;
        if (!(i5 % 2 != 0)) {
            return null;
        }
        throw new ArithmeticException();
    }

    @Override
    protected final void onPostExecute(Void result) {
        int i3 = tally + 3;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            finish(result);
        } else {
            finish(result);
            ((ClearLocationsTask) null).hashCode();
        }
        int i5 = tally + 27;
        counter = i5 % 128;
        if ((i5 % 2 != 0 ? 'Z' : ':') != ':') {
            throw new ArithmeticException();
        }
    }

    private void finish(Void result) {
        int i4 = tally + 63;
        counter = i4 % 128;
        super.onPostExecute(result);
        // onComplete runs after super.onPostExecute on the main thread, only once the delete has
        // finished.
        callback.onComplete();
        if (i4 % 2 != 0) {
            throw new ArithmeticException();
        }
    }

}
