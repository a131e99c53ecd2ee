/*
 * Callee side of an ICE restart, holding the remote offer it was created with. Applying an offer
 * means setting it as the remote description and then creating an answer. onCreate does this for
 * the held offer when there is one. A null offer, possible when the reconnecting state had none at
 * ICE failure, leaves this state waiting for a later setOffer. When ICE connects it returns to the
 * connected state.
 */
package com.sendbird.calls.internal.pc.state;

import com.sendbird.calls.internal.pc.PeerConnectionClient;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.SessionDescription;

public final class PeerConnectionIceRestartAnsweringState extends PeerConnectionState {
    private final String stateName;
    private final SessionDescription offer;

    public PeerConnectionIceRestartAnsweringState(SessionDescription offer) {
        this.offer = offer;
        Intrinsics.checkNotNullExpressionValue("PeerConnectionIceRestartAnsweringState", "PeerConnectionIceRestart\u2026te::class.java.simpleName");
        this.stateName = "PeerConnectionIceRestartAnsweringState";
    }

    public final SessionDescription getOffer() {
        return this.offer;
    }

    @Override
    public final String getStateName() {
        return this.stateName;
    }

    @Override
    public final void onCreate(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SessionDescription offer = this.offer;
        if (offer != null) {
            // Goes through the overridden setOffer, so an offer supplied at construction gets the
            // same log line and the same set-then-answer steps as one that arrives later.
            this.setOffer(context, offer);
        }

    }

    @Override
    public final void onIceConnected(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onIceConnected(context);
        context.changeState$calls_release((PeerConnectionState)(new PeerConnectionConnectedState()));
    }

    @Override
    public final void setOffer(PeerConnectionClient context, SessionDescription sdp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        super.setOffer(context, sdp);
        // The remote offer is set before the answer is requested, because an answer is built
        // against the remote description already in place.
        context.getPeerConnection().setRemoteDescription(sdp);
        context.getPeerConnection().createAnswer();
    }

    @Override
    public final void onDestroy(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
