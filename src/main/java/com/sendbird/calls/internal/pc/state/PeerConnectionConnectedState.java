/*
 * State for an established session; its entry tells the event listener that the connection is up.
 * An ICE disconnect moves it to reconnecting without an offer. A remote offer arriving here moves
 * it to reconnecting with that offer, and the reconnecting state applies the offer itself.
 */
package com.sendbird.calls.internal.pc.state;

import com.sendbird.calls.internal.pc.PeerConnectionClient;
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.SessionDescription;

public final class PeerConnectionConnectedState extends PeerConnectionState {
    private final String stateName;

    public PeerConnectionConnectedState() {
        Intrinsics.checkNotNullExpressionValue("PeerConnectionConnectedState", "PeerConnectionConnectedS\u2026te::class.java.simpleName");
        this.stateName = "PeerConnectionConnectedState";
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
            event.onPeerConnectionConnected();
        }

    }

    @Override
    public final void onIceDisconnected(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onIceDisconnected(context);
        // The null offer makes the reconnecting state skip the offer step in its entry. It then
        // waits for ICE to recover or fail, or for a later setOffer.
        context.changeState$calls_release((PeerConnectionState)(new PeerConnectionReconnectingState((SessionDescription)null)));
    }

    @Override
    public final void setOffer(PeerConnectionClient context, SessionDescription sdp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        super.setOffer(context, sdp);
        // Nothing is applied in this state. The sdp is handed over, and the reconnecting state's
        // onCreate passes it to its own setOffer, which moves on to the ICE-restart answering
        // state.
        context.changeState$calls_release((PeerConnectionState)(new PeerConnectionReconnectingState(sdp)));
    }

    @Override
    public final void onDestroy(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
