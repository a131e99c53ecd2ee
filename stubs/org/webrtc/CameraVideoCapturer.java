// Stand-in for WebRTC's org.webrtc.CameraVideoCapturer (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** A camera capturer that can switch to another camera. */
public interface CameraVideoCapturer extends VideoCapturer {
    void switchCamera(CameraSwitchHandler switchEventsHandler, String cameraName);

    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }
}
