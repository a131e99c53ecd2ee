/*
 * Turns a status code into a failure report on its client. On execution, a nonzero code sets the
 * client to state 1 and reports that code together with any pendingIntent from the extras. Code 0
 * reports failure code 8 only when hasResolution returns false.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Bundle;

abstract class PendingIntentTask extends BaseTask {
    protected PendingIntentTask(BaseClient2 baseClient2, int i, Bundle bundle) {
        super(baseClient2, true);
        client = baseClient2;
        statusCode = i;
        extras = bundle;
    }

    @Override
    protected final void onCancel() {
    }

    protected abstract void onFailure(ConnectionResult connectionResult);

    @Override
    protected final void onExecute(Object obj) {
        // When the code is zero and hasResolution returns true, the task ends without changing
        // state or reporting anything.
        if (statusCode == 0) {
            if (!hasResolution()) {
                BaseClient2.setState(client, 1, null);
                onFailure(new ConnectionResult(8, null));
            }
            return;
        }
        BaseClient2.setState(client, 1, null);
        PendingIntent pendingIntent = null;
        Bundle bundle = extras;
        if (bundle != null) {
            // Extras without a "pendingIntent" entry give a null intent in the reported result.
            pendingIntent = (PendingIntent) bundle.getParcelable("pendingIntent");
        }
        onFailure(new ConnectionResult(statusCode, pendingIntent));
    }

    public final int statusCode;
    public final Bundle extras;
    final BaseClient2 client;

    protected abstract boolean hasResolution();
}
