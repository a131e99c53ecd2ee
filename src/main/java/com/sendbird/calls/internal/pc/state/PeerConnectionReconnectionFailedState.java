/*
 * Reached from reconnecting when ICE fails and ICE restart is off. Entry only notifies the event
 * listener, if one is set, that reconnection failed. The peer connection is not closed here. The
 * base close() is the only call that moves the machine out of this state.
 */
package com.sendbird.calls.internal.pc.state;

import com.sendbird.calls.internal.pc.PeerConnectionClient;
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent;

import kotlin.jvm.internal.Intrinsics;

public final class PeerConnectionReconnectionFailedState extends PeerConnectionState {
    private final String stateName;

    public PeerConnectionReconnectionFailedState() {
        Intrinsics.checkNotNullExpressionValue("PeerConnectionReconnectionFailedState", "PeerConnectionReconnecti\u2026te::class.java.simpleName");
        this.stateName = "PeerConnectionReconnectionFailedState";
    }

    @Override
    public final String getStateName() {
        return this.stateName;
    }

    @Override
    public final void onCreate(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PeerConnectionClientEvent event = context.getPeerConnectionClientEvent$calls_release();
        if (event != null) {
            event.onPeerConnectionReconnectionFailed();
        }

    }

    @Override
    public final void onDestroy(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
