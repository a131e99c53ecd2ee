// Stand-in for WebRTC's org.webrtc.RTCStatsReport (native engine, not served): only what the calls SDK uses.
package org.webrtc;

import java.util.Map;

/** Stats of a connection at one time, by id. */
public class RTCStatsReport {
    private final long timestampUs;
    private final Map<String, RTCStats> stats;

    public RTCStatsReport(long timestampUs, Map<String, RTCStats> stats) {
        this.timestampUs = timestampUs;
        this.stats = stats;
    }

    public double getTimestampUs() {
        return timestampUs;
    }

    public Map<String, RTCStats> getStatsMap() {
        return stats;
    }
}
