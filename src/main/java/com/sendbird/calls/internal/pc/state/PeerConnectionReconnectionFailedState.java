package com.sendbird.calls.internal.pc.state;

import com.sendbird.calls.internal.pc.PeerConnectionClient;
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent;

import app.location.RoomImpl;

/**
 * Terminal notification state. It does not close the peer connection itself.
 */
public final class PeerConnectionReconnectionFailedState extends PeerConnectionState {
    private final String stateName;

    public PeerConnectionReconnectionFailedState() {
        RoomImpl.read("PeerConnectionReconnectionFailedState", "PeerConnectionReconnecti\u2026te::class.java.simpleName");
        this.stateName = "PeerConnectionReconnectionFailedState";
    }

    @Override
    public final String getStateName() {
        return this.stateName;
    }

    @Override
    public final void onCreate(PeerConnectionClient context) {
        RoomImpl.checkNotNullParameter(context, "context");
        PeerConnectionClientEvent event = context.getPeerConnectionClientEvent$calls_release();
        if (event != null) {
            event.onPeerConnectionReconnectionFailed();
        }

    }

    @Override
    public final void onDestroy(PeerConnectionClient context) {
        RoomImpl.checkNotNullParameter(context, "context");
    }
}
