/*
 * Caller side of the first negotiation, entered from idle once the offer has been requested, which
 * is why its entry does nothing. It applies the remote answer when it arrives. When ICE connects
 * it moves to connected, and when ICE fails it moves to closed.
 */
package com.sendbird.calls.internal.pc.state;

import com.sendbird.calls.internal.pc.PeerConnectionClient;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.SessionDescription;

public final class PeerConnectionOfferingState extends PeerConnectionState {
    private final String stateName;

    public PeerConnectionOfferingState() {
        Intrinsics.checkNotNullExpressionValue("PeerConnectionOfferingState", "PeerConnectionOfferingState::class.java.simpleName");
        this.stateName = "PeerConnectionOfferingState";
    }

    @Override
    public final String getStateName() {
        return this.stateName;
    }

    @Override
    public final void onCreate(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void setAnswer(PeerConnectionClient context, SessionDescription sdp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        super.setAnswer(context, sdp);
        // Applying the answer does not change state; this state stays current until ICE reports
        // connected or failed, or close() is called.
        context.getPeerConnection().setRemoteDescription(sdp);
    }

    @Override
    public final void onIceConnected(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onIceConnected(context);
        context.changeState$calls_release((PeerConnectionState)(new PeerConnectionConnectedState()));
    }

    @Override
    public final void onIceFailed(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onIceFailed(context);
        context.changeState$calls_release((PeerConnectionState)(new PeerConnectionClosedState()));
    }

    @Override
    public final void onDestroy(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
