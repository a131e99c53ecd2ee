// Stand-in for WebRTC's org.webrtc.VideoFrameDrawer (native engine, not served): only what the calls SDK uses.
package org.webrtc;

import android.graphics.Matrix;

/** Draws a frame with a drawer into the current surface; it counts the frames drawn. */
public class VideoFrameDrawer {
    private long framesDrawn;

    public void drawFrame(VideoFrame frame, RendererCommon.GlDrawer drawer, Matrix additionalRenderMatrix,
                          int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
        // Draws nothing here; it only counts.
        framesDrawn++;
    }

    public void release() {
    }
}
