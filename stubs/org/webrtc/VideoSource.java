// Stand-in for WebRTC's org.webrtc.VideoSource (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** A video source fed by a capturer through its observer; frames go to its track. */
public class VideoSource extends MediaSource {
    private boolean isScreencast;
    private int width;
    private int height;
    private int fps;
    VideoTrack track;

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            if (track != null) {
                track.deliver(frame);
            }
        }
    };

    public VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    /**
     * Only stored here: frames pass unscaled and undropped, unlike WebRTC.
     */
    public void adaptOutputFormat(int width, int height, int fps) {
        this.width = width;
        this.height = height;
        this.fps = fps;
    }

    public void setIsScreencast(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public boolean isScreencast() {
        return isScreencast;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }
}
