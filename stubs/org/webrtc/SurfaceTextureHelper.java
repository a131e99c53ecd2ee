// Stand-in for WebRTC's org.webrtc.SurfaceTextureHelper (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Names the capture thread and holds the shared EGL context. */
public class SurfaceTextureHelper {
    private final String threadName;
    private final EglBase.Context sharedContext;
    private boolean disposed;

    private SurfaceTextureHelper(String threadName, EglBase.Context sharedContext) {
        this.threadName = threadName;
        this.sharedContext = sharedContext;
    }

    /**
     * Starts no thread here, unlike WebRTC's create.
     */
    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName, sharedContext);
    }

    public void dispose() {
        disposed = true;
    }
}
