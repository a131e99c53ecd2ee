/*
 * Starting state before any negotiation, and its entry does nothing. Calling createOffer makes the
 * local side the offerer: an offer is requested and the state becomes offering. Calling setOffer
 * makes it the answerer: the remote offer is applied and the state becomes answering, where the
 * answer is created.
 */
package com.sendbird.calls.internal.pc.state;

import com.sendbird.calls.internal.pc.PeerConnectionClient;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.SessionDescription;

public final class PeerConnectionIdleState extends PeerConnectionState {
    private final String stateName;

    public PeerConnectionIdleState() {
        Intrinsics.checkNotNullExpressionValue("PeerConnectionIdleState", "PeerConnectionIdleState::class.java.simpleName");
        this.stateName = "PeerConnectionIdleState";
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
    public final void createOffer(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.createOffer(context);
        // The offer is requested before the state change, because the offering state's entry
        // issues no request of its own.
        context.getPeerConnection().createOffer(false);
        context.changeState$calls_release((PeerConnectionState)(new PeerConnectionOfferingState()));
    }

    @Override
    public final void setOffer(PeerConnectionClient context, SessionDescription sdp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        super.setOffer(context, sdp);
        // The remote description is set here, before the switch, because the answering state's
        // onCreate only creates the answer and never sets the offer.
        context.getPeerConnection().setRemoteDescription(sdp);
        context.changeState$calls_release((PeerConnectionState)(new PeerConnectionAnsweringState()));
    }

    @Override
    public final void onDestroy(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
