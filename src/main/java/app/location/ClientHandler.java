/*
 * Dispatches messages on the given looper's thread to static actions on the owning ApiClientImpl:
 * message 1 flushes its pending work and message 2 cancels it.
 */
package app.location;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class ClientHandler extends CallbackHandler {
    final ApiClientImpl apiClient;

    ClientHandler(ApiClientImpl paramGoogleApiClientImpl, Looper paramLooper) {
        super(paramLooper);
        this.apiClient = paramGoogleApiClientImpl;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        switch (paramMessage.what) {
            // Unrecognised ids are only logged as a warning and then dropped, so a sender using a
            // wrong id fails quietly.
            default:
                Log.w("GoogleApiClientImpl", "Unknown message id: " + paramMessage.what);
                return;
            case 1:
                ApiClientImpl.flushPending(this.apiClient);
                return;
            case 2:
                ApiClientImpl.cancelPending(this.apiClient);
                return;
        }
    }
}
