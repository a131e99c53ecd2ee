// Stand-in for WebRTC's org.webrtc.RendererCommon (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Types shared by the renderers. */
public class RendererCommon {
    public interface GlDrawer {
        void release();
    }

    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }
}
