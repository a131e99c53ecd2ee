// Stand-in for WebRTC's org.webrtc.StatsReport (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Legacy stats report: an id, a type and its values. */
public class StatsReport {
    /**
     * No values field here, unlike WebRTC.
     */
    public final String id;
    public final String type;
    public final double timestamp;

    public StatsReport(String id, String type, double timestamp) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
    }
}
