/*
 * Recovery state after the connection has dropped or a new remote offer has arrived. Entry tells
 * the listener that reconnection has started and, if an offer was handed in, passes it to
 * setOffer, which moves on to ICE-restart answering. If ICE recovers on its own, the state returns
 * to connected. On ICE failure, the client's useIceRestart and isInitiator flags choose between
 * offering a restart, waiting to answer one, and reporting failure.
 */
package com.sendbird.calls.internal.pc.state;

import com.sendbird.calls.internal.pc.PeerConnectionClient;
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.SessionDescription;

public final class PeerConnectionReconnectingState extends PeerConnectionState {
    private final String stateName;
    private final SessionDescription offer;

    public PeerConnectionReconnectingState(SessionDescription offer) {
        this.offer = offer;
        Intrinsics.checkNotNullExpressionValue("PeerConnectionReconnectingState", "PeerConnectionReconnecti\u2026te::class.java.simpleName");
        this.stateName = "PeerConnectionReconnectingState";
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
        PeerConnectionClientEvent event = context.getPeerConnectionClientEvent$calls_release();
        if (event != null) {
            // The listener is notified before the offer step, so it hears of the reconnect even
            // when an offer makes this state hand off at once.
            event.onPeerConnectionReconnecting();
        }

        SessionDescription offer = this.offer;
        if (offer != null) {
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
    public final void onIceFailed(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onIceFailed(context);
        // Worked cases: restart on and initiator gives ICE-restart offering. Restart on and not
        // initiator gives ICE-restart answering with this.offer, which is null when this state was
        // entered from an ICE disconnect. Restart off gives reconnection-failed, whatever the
        // role.
        if (context.getUseIceRestart$calls_release()) {
            if (context.isInitiator$calls_release()) {
                context.changeState$calls_release((PeerConnectionState)(new PeerConnectionIceRestartOfferingState()));
            } else {
                context.changeState$calls_release((PeerConnectionState)(new PeerConnectionIceRestartAnsweringState(this.offer)));
            }
        } else {
            context.changeState$calls_release((PeerConnectionState)(new PeerConnectionReconnectionFailedState()));
        }

    }

    @Override
    public final void setOffer(PeerConnectionClient context, SessionDescription sdp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        super.setOffer(context, sdp);
        // Every offer, whether from onCreate or a later call, leaves this state for ICE-restart
        // answering; that state's entry sets the remote description and creates the answer.
        context.changeState$calls_release((PeerConnectionState)(new PeerConnectionIceRestartAnsweringState(sdp)));
    }

    @Override
    public final void onDestroy(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
