/*
 * Continuation that copies a finished Task into a ResultHolder. A successful task sets its result
 * as a Location, a failed one sets its exception, and it always returns null.
 */
package app.location;

import android.location.Location;

public final class LocationResultListener implements Continuation {
    public final ResultHolder listener;

    @Override
    public final Object then(Task task) {
        ResultHolder listener = this.listener;
        Api api = LocationApi.API;
        if (task.isSuccessful()) {
            listener.setResult((Location) task.getResult());
        } else {
            Exception e = task.getException();
            // getClass dereferences e, so a failed task with no exception throws
            // NullPointerException here before setException is reached.
            e.getClass();
            listener.setException(e);
        }
        return null;
    }

    public LocationResultListener(ResultHolder listener) {
        this.listener = listener;
    }
}
