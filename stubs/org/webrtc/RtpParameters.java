// Stand-in for WebRTC's org.webrtc.RtpParameters (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Send parameters of a sender. */
public class RtpParameters {
    public enum DegradationPreference {
        BALANCED, MAINTAIN_RESOLUTION
    }

    public DegradationPreference degradationPreference;
}
