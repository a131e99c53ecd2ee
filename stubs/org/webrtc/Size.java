// Stand-in for WebRTC's org.webrtc.Size (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** A width and height. */
public class Size {
    /**
     * No equals here, so equal sizes differ, unlike WebRTC.
     */
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
