// Stand-in for WebRTC's org.webrtc.SessionDescription (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** An SDP offer or answer. */
public class SessionDescription {
    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }

    public enum Type {
        OFFER, PRANSWER, ANSWER;

        public String canonicalForm() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }
}
