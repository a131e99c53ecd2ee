// Stand-in for WebRTC's org.webrtc.MediaStreamTrack (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** An audio or video track that can be switched on and off. */
public class MediaStreamTrack {
    public enum MediaType {
        MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO
    }

    private final String id;
    private boolean enabled = true;
    private boolean disposed;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        // After dispose this returns false; WebRTC throws IllegalStateException.
        if (disposed) {
            return false;
        }
        enabled = enable;
        return true;
    }

    public void dispose() {
        disposed = true;
    }
}
