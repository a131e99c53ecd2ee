package app.location;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.internal.GoogleLocationManagerService;

/**
 * Client for checking location settings.
 */
public final class LocationSettingsClient implements SettingsApi {
    private final GoogleLocationManagerService service;

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Asynchronously checks LocationSettings
     */
    @Override
    public final TaskResult<Void> checkSettings(LocationSettingsRequest code) {
        // A status other than success fails the task with the status the user can resolve.
        Status status = service.checkSettings();
        return new TaskResult<>(null, status.initViewTreeOwners == 0 ? null : new StatusExceptionWithResult(status));
    }

    public LocationSettingsClient(Context context) {
        service = new GoogleLocationManagerService(context);
    }
}
