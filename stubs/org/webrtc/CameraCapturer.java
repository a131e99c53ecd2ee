// Stand-in for WebRTC's org.webrtc.CameraCapturer (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Camera capturer without a device: it opens, reports its events and switches between names. */
class CameraCapturer extends BaseCapturer implements CameraVideoCapturer {
    private final CameraEnumerator enumerator;
    private final CameraEventsHandler eventsHandler;
    private String cameraName;

    CameraCapturer(CameraEnumerator enumerator, String cameraName, CameraEventsHandler eventsHandler) {
        super(false);
        this.enumerator = enumerator;
        this.cameraName = cameraName;
        this.eventsHandler = eventsHandler;
    }

    /**
     * No frames are ever produced here, so onFirstFrameAvailable never fires, unlike a real
     * camera.
     */
    @Override
    public void startCapture(int width, int height, int framerate) {
        if (eventsHandler != null) {
            eventsHandler.onCameraOpening(cameraName);
        }
        super.startCapture(width, height, framerate);
    }

    @Override
    public void stopCapture() {
        boolean wasCapturing = capturing;
        super.stopCapture();
        if (wasCapturing && eventsHandler != null) {
            eventsHandler.onCameraClosed();
        }
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler, String cameraName) {
        boolean known = false;
        for (String name : enumerator.getDeviceNames()) {
            known |= name.equals(cameraName);
        }
        if (!known) {
            if (switchEventsHandler != null) {
                switchEventsHandler.onCameraSwitchError("No camera " + cameraName);
            }
            return;
        }
        this.cameraName = cameraName;
        if (switchEventsHandler != null) {
            switchEventsHandler.onCameraSwitchDone(enumerator.isFrontFacing(cameraName));
        }
    }
}
