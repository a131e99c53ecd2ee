package app.location;

import android.content.Context;

/**
 * Client for checking location settings.
 */
public final class LocationSettingsClient extends ApiClient2 implements SettingsApi {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Asynchronously checks LocationSettings
     */
    @Override
    public final Task<LocationSettingsResult> checkSettings(LocationSettingsRequest code) {
        return execute(
                ExecutableRequest.builder()
                        .build(new SettingsRequestCallback(code))
                        .setFeature(2426)
                        .getResult());
    }

    public LocationSettingsClient(Context context) {
        super(context, LocationApi.API, Api.Options.NO_OPTIONS, ApiClient2.Settings.DEFAULT);
    }
}
