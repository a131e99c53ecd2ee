/*
 * Runnable that, when run, reports the stored enabled flag to the state callback held by the given
 * video devices object.
 */
package app.location;

public final class DeviceRefreshTask implements Runnable {
    private VideoDevices devices;
    private boolean enabled;

    public DeviceRefreshTask(VideoDevices imageCaptureWrapper, boolean z) {
        devices = imageCaptureWrapper;
        enabled = z;
    }

    @Override
    public final void run() {
        devices.callback.onStateChanged(enabled);
    }
}
