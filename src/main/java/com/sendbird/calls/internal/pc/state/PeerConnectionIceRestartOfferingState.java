/*
 * Caller side of an ICE restart, entered from reconnecting when ICE fails, restarts are enabled
 * and this client is the initiator. On entry it requests a new offer, passing true where the idle
 * state's first offer passes false. When ICE connects it returns to the connected state.
 */
package com.sendbird.calls.internal.pc.state;

import com.sendbird.calls.internal.pc.PeerConnectionClient;

import kotlin.jvm.internal.Intrinsics;

public final class PeerConnectionIceRestartOfferingState extends PeerConnectionState {
    private final String stateName;

    public PeerConnectionIceRestartOfferingState() {
        Intrinsics.checkNotNullExpressionValue("PeerConnectionIceRestartOfferingState", "PeerConnectionIceRestart\u2026te::class.java.simpleName");
        this.stateName = "PeerConnectionIceRestartOfferingState";
    }

    @Override
    public final String getStateName() {
        return this.stateName;
    }

    @Override
    public final void onCreate(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The argument is the only difference from the idle state's createOffer(false) call.
        context.getPeerConnection().createOffer(true);
    }

    @Override
    public final void onIceConnected(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onIceConnected(context);
        context.changeState$calls_release((PeerConnectionState)(new PeerConnectionConnectedState()));
    }

    @Override
    public final void onDestroy(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
