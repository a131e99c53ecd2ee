/*
 * End state of the machine: its entry closes the peer connection, and it forwards the later closed
 * callback to the client's event listener. The answering and offering states reach it on ICE
 * failure, and the base close() reaches it from any state. It overrides no other event, so later
 * ICE or SDP calls only log.
 */
package com.sendbird.calls.internal.pc.state;

import com.sendbird.calls.internal.pc.PeerConnectionClient;
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent;

import kotlin.jvm.internal.Intrinsics;

public final class PeerConnectionClosedState extends PeerConnectionState {
    private final String stateName;

    public PeerConnectionClosedState() {
        Intrinsics.checkNotNullExpressionValue("PeerConnectionClosedState", "PeerConnectionClosedState::class.java.simpleName");
        this.stateName = "PeerConnectionClosedState";
    }

    @Override
    public final String getStateName() {
        return this.stateName;
    }

    @Override
    public final void onCreate(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.getPeerConnection().close();
    }

    @Override
    public final void onPeerConnectionClosed(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onPeerConnectionClosed(context);
        // The listener may be absent; the null check skips the notification instead of failing.
        PeerConnectionClientEvent event = context.getPeerConnectionClientEvent$calls_release();
        if (event != null) {
            event.onPeerConnectionClosed();
        }

    }

    @Override
    public final void onDestroy(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
