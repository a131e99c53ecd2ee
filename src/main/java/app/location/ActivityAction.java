/*
 * A deferred action that, when run, passes the inherited request and a value derived from the
 * captured activity to a dispatcher obtained through the session's outer Autocomplete.
 */
package app.location;

import android.app.Activity;

final class ActivityAction extends Autocomplete.PendingAction {
    private final Activity activity;
    private final Autocomplete.Session session;

    ActivityAction(Autocomplete.Session session, Activity activity) {
        // PendingAction is an inner class, so its enclosing Autocomplete instance must be supplied
        // explicitly, here taken from the session.
        session.outer.super();
        this.activity = activity;
        this.session = session;
    }

    @Override // app.location.Autocomplete.PendingAction
    final void run() {
        ActionDispatcher.write(Autocomplete.read(this.session.outer)).dispatch(CertificateConverter.read(this.activity), request);
    }
}
