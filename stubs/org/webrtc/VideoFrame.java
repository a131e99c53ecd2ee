// Stand-in for WebRTC's org.webrtc.VideoFrame (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** A reference-counted video frame of a given size and rotation. */
public class VideoFrame {
    private final int width;
    private final int height;
    private final int rotation;
    private final long timestampNs;
    private int refCount = 1;

    public VideoFrame(int width, int height, int rotation, long timestampNs) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public int getRotatedWidth() {
        return rotation % 180 == 0 ? width : height;
    }

    public int getRotatedHeight() {
        return rotation % 180 == 0 ? height : width;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    public synchronized void retain() {
        refCount++;
    }

    /**
     * Nothing is freed at zero here, unlike WebRTC.
     */
    public synchronized void release() {
        refCount--;
    }
}
