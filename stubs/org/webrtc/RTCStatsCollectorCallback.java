// Stand-in for WebRTC's org.webrtc.RTCStatsCollectorCallback (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Receives a stats report. */
public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
