package com.sendbird.calls.internal.pc;

import runtime.Checks;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * Base callback set with empty bodies; subclasses override only the events they need. The null
 * checks still run if an override calls super.
 */
public class PeerConnectionClientEvent {
    public PeerConnectionClientEvent() {
    }

    /**
     * isLocal says whether sdp is the local or the remote description.
     */
    public void onLocalDescription(boolean isLocal, SessionDescription sdp) {
        Checks.checkParameter(sdp, "sdp");
    }

    public void onIceCandidate(IceCandidate candidate) {
        Checks.checkParameter(candidate, "candidate");
    }

    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        Checks.checkParameter(candidates, "candidates");
    }

    public void onPeerConnectionConnected() {
    }

    public void onPeerConnectionClosed() {
    }

    public void onPeerConnectionReconnecting() {
    }

    public void onPeerConnectionReconnectionFailed() {
    }

    public void onPeerConnectionError(String description) {
       Checks.checkParameter(description, "description");
    }

    public void onLocalVideoSettingsChanged() {
    }
}
