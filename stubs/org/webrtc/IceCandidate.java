// Stand-in for WebRTC's org.webrtc.IceCandidate (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** One ICE candidate line of a media section. */
public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }

    /**
     * Without equals, unlike WebRTC, equal fields do not make candidates equal.
     */
    @Override
    public String toString() {
        return sdpMid + ":" + sdpMLineIndex + ":" + sdp;
    }
}
