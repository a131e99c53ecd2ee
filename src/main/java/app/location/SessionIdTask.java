/*
 * Runnable that looks up the current analytics session id and reports it to a SessionCallback. An
 * id is reported only when analytics storage consent is granted, the session has not expired and
 * the stored id is nonzero; in every other case the callback gets null. A RemoteException from
 * that null delivery is logged, not rethrown.
 */
package app.location;

import android.os.RemoteException;

final class SessionIdTask implements Runnable {
    private final AnalyticsService params;
    private final SessionCallback callback;

    SessionIdTask(AnalyticsService params, SessionCallback sessionCallback) {
        this.callback = sessionCallback;
        this.params = params;
    }

    @Override
    public final void run() {
        Long sessionId = null;
        AnalyticsFrontend analytics = this.params.frontend();
        if (!analytics.preferences()
                .consentSettings()
                .isAnalyticsStorageGranted()) {
            analytics.log().debug().print("Analytics storage consent denied; will not get session id");
        } else if (!analytics.preferences().isSessionExpired(analytics.clock().now()) &&
                analytics.preferences().storedSessionId.value() != 0) {
            sessionId = analytics.preferences().storedSessionId.value();
        }
        if (sessionId != null) {
            // Returning here keeps the null delivery below from also firing after a found id.
            this.params.runtime.utils().deliverLong(this.callback, sessionId);
            return;
        }
        try {
            this.callback.onResult(null);
        } catch (RemoteException e) {
            // Only the null-delivery path catches RemoteException; failures of deliverLong are not
            // handled here.
            this.params.runtime.logger().error().printWithCause("getSessionId failed with exception", e);
        }
    }
}
