/*
 * Callee side of the first negotiation, entered after the idle state has applied a remote offer.
 * On entry it asks the peer connection to create an answer. When ICE connects it moves to the
 * connected state. When ICE fails it goes straight to the closed state, with no reconnect attempt
 * at this stage.
 */
package com.sendbird.calls.internal.pc.state;

import com.sendbird.calls.internal.pc.PeerConnectionClient;

import kotlin.jvm.internal.Intrinsics;

public final class PeerConnectionAnsweringState extends PeerConnectionState {
    private final String stateName;

    public PeerConnectionAnsweringState() {
        Intrinsics.checkNotNullExpressionValue("PeerConnectionAnsweringState", "PeerConnectionAnsweringS\u2026te::class.java.simpleName");
        this.stateName = "PeerConnectionAnsweringState";
    }

    @Override
    public final String getStateName() {
        return this.stateName;
    }

    @Override
    public final void onCreate(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // No remote description is set here; this relies on the idle state having set the remote
        // offer just before switching to this state.
        context.getPeerConnection().createAnswer();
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
