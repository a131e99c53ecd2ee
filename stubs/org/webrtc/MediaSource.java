// Stand-in for WebRTC's org.webrtc.MediaSource (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** A source of media that can be disposed. */
public class MediaSource {
    private boolean disposed;

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}
