// Stand-in for WebRTC's org.webrtc.MediaStream (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** A stream of tracks, known by its id. */
public class MediaStream {
    public final String id;

    public MediaStream(String id) {
        this.id = id;
    }
}
