package app.location;

/**
 * Video capture devices; their callback hears the state that DeviceRefreshTask posts.
 */
public final class VideoDevices {
    Callback callback;

    interface Callback {
        /**
         * Receives the enabled state each time DeviceRefreshTask posts one.
         */
        void onStateChanged(boolean enabled);
    }
}
