// Stand-in for WebRTC's org.webrtc.VideoCapturer (native engine, not served): only what the calls SDK uses.
package org.webrtc;

import android.content.Context;

/** Produces video frames for a source. */
public interface VideoCapturer {
    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    void dispose();

    boolean isScreencast();
}
