// Stand-in for WebRTC's org.webrtc.AudioSource (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** The local audio source. */
public class AudioSource extends MediaSource {
    final MediaConstraints constraints;

    /**
     * The real AudioSource wraps a native handle, not constraints.
     */
    public AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }
}
