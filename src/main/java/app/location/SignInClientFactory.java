/*
 * Creates the client for an API by wrapping the context, looper, settings and both connection
 * callbacks in an ApiHolder; SmsRetrieverClient registers it as its API's client builder.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

final class SignInClientFactory extends Api.ClientBuilder {

    SignInClientFactory() {
    }

    @Override
    public final Api.Client buildClient(final Context context, final Looper looper,
            final ClientSettings clientSettings,
            final Object ignored,
            final LifecycleCallbacks LifecycleCallbacksHost,
            final ConnectionFailedListener connectionFailedListener) {

        final Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) ignored;
        return new ApiHolder(context, looper, clientSettings, LifecycleCallbacksHost,
            connectionFailedListener);
    }
}
