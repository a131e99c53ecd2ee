package com.sendbird.calls;

import android.hardware.camera2.CameraCharacteristics;

import app.location.ArgChecks;
import app.location.RoomFetchListener;

/**
 * Instances are built through the Companion factory, which checks deviceName and position for
 * null. The private constructor does no checks, and cameraCharacteristics may be null on either
 * path.
 */
public final class VideoDevice {

    public static final Companion Companion = new Companion(null);
    private final String deviceName;
    private final Position position;
    private final CameraCharacteristics cameraCharacteristics;

    public enum Position {
        FRONT,
        BACK,
        UNSPECIFIED
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The listener argument is ignored; this only forwards to the private constructor.
         */
        public Companion(RoomFetchListener listener) {
            this();
        }

        public final VideoDevice createVideoDevice$calls_release(String deviceName, Position position, CameraCharacteristics cameraCharacteristics) {
            ArgChecks.checkNotNullParameter(deviceName, "deviceName");
            ArgChecks.checkNotNullParameter(position, "position");
            return new VideoDevice(deviceName, position, cameraCharacteristics);
        }

    }

    private VideoDevice(String deviceName, Position position, CameraCharacteristics cameraCharacteristics) {
        this.deviceName = deviceName;
        this.position = position;
        this.cameraCharacteristics = cameraCharacteristics;
    }

    /**
     * The listener argument is ignored; this only forwards to the private constructor, skipping
     * the null checks.
     */
    public VideoDevice(String deviceName, Position position, CameraCharacteristics cameraCharacteristics, RoomFetchListener listener) {
        this(deviceName, position, cameraCharacteristics);
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final Position getPosition() {
        return position;
    }

    public final CameraCharacteristics getCameraCharacteristics() {
        return cameraCharacteristics;
    }

}
