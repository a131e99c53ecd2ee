/*
 * Starts an SMS retrieval request under the SMS_RETRIEVE scope with tag 1567 and returns its
 * pending result.
 */
package app.location;

import android.app.Activity;

public final class ConsentTask extends SmsRetrieverClient {
    @Override
    public final PendingTask<Void> startTask() {
        return startRequest(ExecutableRequest.getInstance().execute(new StatusForwarder(this)).setScope(SmsConsentScopes.SMS_RETRIEVE).setTag(1567).build());
    }

    public ConsentTask(Activity activity) {
        super(activity);
    }
}
