// Stand-in for WebRTC's org.webrtc.GlRectDrawer (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Draws frames as a rectangle; nothing to free here. */
public class GlRectDrawer implements RendererCommon.GlDrawer {
    /**
     * Nothing is freed here; WebRTC's deletes its GL shader.
     */
    @Override
    public void release() {
    }
}
