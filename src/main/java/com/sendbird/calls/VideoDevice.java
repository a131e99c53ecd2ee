/*
 * Describes one camera by its name, its facing position and, when known, its camera2
 * CameraCharacteristics, all fixed after creation. Callers make instances through
 * createVideoDevice, which rejects a null name or position, while the characteristics may be null.
 * The Companion holds no state.
 */
package com.sendbird.calls;

import android.hardware.camera2.CameraCharacteristics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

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

        public Companion(DefaultConstructorMarker listener) {
            this();
        }

    }

    /**
     * Static entry point that checks the name and position before calling the private constructor;
     * a null cameraCharacteristics passes through unchecked.
     */
    public static final VideoDevice createVideoDevice(String deviceName, Position position, CameraCharacteristics cameraCharacteristics) {
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(position, "position");
        return new VideoDevice(deviceName, position, cameraCharacteristics);
    }

    private VideoDevice(String deviceName, Position position, CameraCharacteristics cameraCharacteristics) {
        this.deviceName = deviceName;
        this.position = position;
        this.cameraCharacteristics = cameraCharacteristics;
    }

    /**
     * Public constructor that delegates straight to the private one, so it skips the null checks
     * in createVideoDevice.
     */
    public VideoDevice(String deviceName, Position position, CameraCharacteristics cameraCharacteristics, DefaultConstructorMarker listener) {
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
