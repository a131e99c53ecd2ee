// Stand-in for WebRTC's org.webrtc.RtpReceiver (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Receives one track. */
public class RtpReceiver {
    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
