package com.sendbird.calls.internal.pc.state;

import com.sendbird.calls.internal.pc.PeerConnectionClient;

import app.location.RoomImpl;

/**
 * Initiator side of an ICE restart.
 */
public final class PeerConnectionIceRestartOfferingState extends PeerConnectionState {
    private final String stateName;

    public PeerConnectionIceRestartOfferingState() {
        RoomImpl.read("PeerConnectionIceRestartOfferingState", "PeerConnectionIceRestart\u2026te::class.java.simpleName");
        this.stateName = "PeerConnectionIceRestartOfferingState";
    }

    @Override
    public final String getStateName() {
        return this.stateName;
    }

    @Override
    public final void onCreate(PeerConnectionClient context) {
        RoomImpl.checkNotNullParameter(context, "context");
        // Passing true requests an offer with ICE restart, unlike the initial offer in the idle
        // state, which passes false.
        context.getPeerConnection().createOffer(true);
    }

    @Override
    public final void onIceConnected(PeerConnectionClient context) {
        RoomImpl.checkNotNullParameter(context, "context");
        super.onIceConnected(context);
        context.changeState$calls_release((PeerConnectionState)(new PeerConnectionConnectedState()));
    }

    @Override
    public final void onDestroy(PeerConnectionClient context) {
        RoomImpl.checkNotNullParameter(context, "context");
    }
}
