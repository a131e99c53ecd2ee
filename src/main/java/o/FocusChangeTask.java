/*
 * Task tied to an autocomplete session that, when run, converts the activity and executes it on
 * the dispatcher of the session owner, passing the inherited callback.
 */
package o;

import android.app.Activity;

final class FocusChangeTask extends Autocomplete.Task {
    private final Activity activity;
    private final Autocomplete.Session session;

    FocusChangeTask(Autocomplete.Session session1, Activity activity1) {
        // Qualified super call: the base Task is an inner class, so it is bound to the session's
        // outer instance.
        session1.outer.super();
        this.activity = activity1;
        this.session = session1;
    }

    @Override
    final void run() {
        TaskDispatcher.dispatcherFor(Autocomplete.getOwner(session.outer)).execute(CertificateConverter.convert(activity), callback);
    }
}
