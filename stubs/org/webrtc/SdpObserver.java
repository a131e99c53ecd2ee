// Stand-in for WebRTC's org.webrtc.SdpObserver (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Results of creating and setting session descriptions. */
public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
