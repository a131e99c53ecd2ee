/*
 * Base for an SMS retriever client whose API descriptor uses SignInClientFactory to build clients;
 * each instance is tied to an Activity with no options and the default policy, and subclasses
 * supply startSmsRetriever.
 */
package app.location;

import android.app.Activity;

public abstract class SmsRetrieverClient extends ApiClient<Api.ApiOptions.NoOptions> {

    private static final Api.ClientKeyHolder<ApiHolder> clientKey = new Api.ClientKeyHolder<>();
    private static final Api.ClientBuilder<ApiHolder, Api.ApiOptions.NoOptions> clientBuilder = new SignInClientFactory();

    private static final Api<Api.ApiOptions.NoOptions> API = new Api<>("SmsRetriever.API", clientBuilder, clientKey);

    public SmsRetrieverClient(final Activity activity) {
        super(activity, API, ((Api.ApiOptions) null).NO_OPTIONS, ApiClient.Policy.DEFAULT);
    }

    public abstract SignInTask<Void> startSmsRetriever();
}
