// Stand-in for WebRTC's org.webrtc.BaseCapturer (native engine, not served): only what the calls SDK uses.
package org.webrtc;

import android.content.Context;

/** Capturer without a device: it reports start and stop to its observer and produces no frames. */
class BaseCapturer implements VideoCapturer {
    private final boolean isScreencast;
    private CapturerObserver observer;
    boolean capturing;

    BaseCapturer(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        this.observer = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        capturing = true;
        if (observer != null) {
            observer.onCapturerStarted(true);
        }
    }

    @Override
    public void stopCapture() {
        if (capturing && observer != null) {
            observer.onCapturerStopped();
        }
        capturing = false;
    }

    @Override
    public void dispose() {
        capturing = false;
    }

    @Override
    public boolean isScreencast() {
        return isScreencast;
    }
}
