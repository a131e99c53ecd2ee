/*
 * Base set of peer-connection callbacks whose methods do nothing except reject null arguments. A
 * subclass overrides only the events it handles: local descriptions, ICE candidates added or
 * removed, connection state changes, errors and local video setting changes.
 */
package com.sendbird.calls.internal.pc;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class PeerConnectionClientEvent {
    public PeerConnectionClientEvent() {
    }

    /**
     * isLocal is not checked here, but sdp must be non-null.
     */
    public void onLocalDescription(boolean isLocal, SessionDescription sdp) {
        Intrinsics.checkNotNullParameter(sdp, "sdp");
    }

    public void onIceCandidate(IceCandidate candidate) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
    }

    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        Intrinsics.checkNotNullParameter(candidates, "candidates");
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
       Intrinsics.checkNotNullParameter(description, "description");
    }

    public void onLocalVideoSettingsChanged() {
    }
}
