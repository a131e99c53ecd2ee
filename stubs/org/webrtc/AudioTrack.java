// Stand-in for WebRTC's org.webrtc.AudioTrack (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** A local or remote audio track. */
public class AudioTrack extends MediaStreamTrack {
    /**
     * The real AudioTrack wraps a native handle, not an id.
     */
    public AudioTrack(String id) {
        super(id);
    }
}
