// Stand-in for WebRTC's org.webrtc.CapturerObserver (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Receives what a capturer produces. */
public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
