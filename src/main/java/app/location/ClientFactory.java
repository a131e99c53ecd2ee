/*
 * Builds the location service client on request, passing the context, looper, client settings and
 * both connection callbacks straight to the LocationServiceClient constructor. Options must be an
 * ExtraOptions, or the cast throws ClassCastException.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

/**
 * Builds {@link LocationServiceClient} instances.
 */
final class ClientFactory extends Api.Factory {

    /**
     * Creates a client for remote endpoint calls.
     */
    @Override
    public final Api.Client buildClient(Context context,
                                        Looper looper,
                                        ClientSettings params,
                                        Object options,
                                        LifecycleCallbacks lifecycle,
                                        ConnectionFailedListener listener) {
        Api.Options.ExtraOptions extra = (Api.Options.ExtraOptions) options;
        return new LocationServiceClient(context, looper, params, lifecycle, listener);
    }
}
