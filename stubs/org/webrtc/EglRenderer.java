// Stand-in for WebRTC's org.webrtc.EglRenderer (native engine, not served): only what the calls SDK uses.
package org.webrtc;

import android.graphics.Bitmap;

/** Renderer of frames into an EGL surface. */
public class EglRenderer {
    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
