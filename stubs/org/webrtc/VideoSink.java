// Stand-in for WebRTC's org.webrtc.VideoSink (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Receives video frames. */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
