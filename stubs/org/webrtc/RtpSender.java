// Stand-in for WebRTC's org.webrtc.RtpSender (native engine, not served): only what the calls SDK uses.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/** Sends one track. */
public class RtpSender {
    private MediaStreamTrack track;
    private List<String> streamIds = new ArrayList<>();
    private RtpParameters parameters = new RtpParameters();

    public MediaStreamTrack track() {
        return track;
    }

    /**
     * takeOwnership is ignored here; WebRTC disposes an owned track when it is replaced.
     */
    public boolean setTrack(MediaStreamTrack track, boolean takeOwnership) {
        this.track = track;
        return true;
    }

    public void setStreams(List<String> streamIds) {
        this.streamIds = new ArrayList<>(streamIds);
    }

    public RtpParameters getParameters() {
        return parameters;
    }

    public boolean setParameters(RtpParameters parameters) {
        this.parameters = parameters;
        return true;
    }
}
