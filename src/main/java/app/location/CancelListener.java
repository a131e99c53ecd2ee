/*
 * Turns a cancellation callback into a call to the wrapped CancelToken's cancel, dropping any
 * RemoteException that cancel throws.
 */
package app.location;

import android.os.RemoteException;

public final class CancelListener implements OnCanceledListener {
    public final CancelToken token;

    @Override
    public final void onCanceled() {
        CancelToken token = this.token;
        int flags = LocationServiceClient.CLIENT_FLAGS;
        try {
            token.cancel();
        } catch (RemoteException e) {
        }
    }

    public CancelListener(CancelToken token) {
        this.token = token;
    }
}
