/*
 * Base class for the peer-connection states. Each concrete state supplies a name for logs, the
 * entry and exit hooks, and overrides only the events it reacts to. Every default handler here
 * logs the state name, the client's initiator flag and the event name, and does nothing more,
 * except close(), which moves any state to closed. States move by passing a new instance to
 * changeState$calls_release instead of reusing one.
 */
package com.sendbird.calls.internal.pc.state;

import com.sendbird.calls.internal.pc.PeerConnectionClient;
import com.sendbird.calls.internal.util.Logger;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.SessionDescription;

public abstract class PeerConnectionState implements PeerConnectionStateAction {
    @Override
    public void createOffer(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Example line for an idle callee: "[PeerConnectionIdleState][isInitiator: false]
        // createOffer()".
        Logger.d("[" + this.getStateName() + "][isInitiator: " + context.isInitiator$calls_release() + "] createOffer()");
    }

    @Override
    public void setOffer(PeerConnectionClient context, SessionDescription sdp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        Logger.d("[" + this.getStateName() + "][isInitiator: " + context.isInitiator$calls_release() + "] setOffer()");
    }

    @Override
    public void setAnswer(PeerConnectionClient context, SessionDescription sdp) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        Logger.d("[" + this.getStateName() + "][isInitiator: " + context.isInitiator$calls_release() + "] setAnswer()");
    }

    @Override
    public void onIceConnected(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.d("[" + this.getStateName() + "][isInitiator: " + context.isInitiator$calls_release() + "] onIceConnected()");
    }

    @Override
    public void onIceDisconnected(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.d("[" + this.getStateName() + "][isInitiator: " + context.isInitiator$calls_release() + "] onIceDisconnected()");
    }

    @Override
    public void onIceFailed(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.d("[" + this.getStateName() + "][isInitiator: " + context.isInitiator$calls_release() + "] onIceFailed()");
    }

    @Override
    public void close(PeerConnectionClient context) {
        // No subclass overrides close, so it behaves the same in every state, including the closed
        // state itself.
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.d("[" + this.getStateName() + "][isInitiator: " + context.isInitiator$calls_release() + "] close()");
        context.changeState$calls_release((PeerConnectionState)(new PeerConnectionClosedState()));
    }

    @Override
    public void onPeerConnectionClosed(PeerConnectionClient context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.d("[" + this.getStateName() + "][isInitiator: " + context.isInitiator$calls_release() + "] onPeerConnectionClosed()");
    }

    /**
     * The returned name prefixes every log line; each concrete state returns a fixed string equal
     * to its own simple class name.
     */
    public abstract String getStateName();

    /**
     * Entry hook where a state does its initial work, such as requesting an offer or answer,
     * closing the connection or notifying the listener; the idle and offering states leave it
     * empty.
     */
    public abstract void onCreate(PeerConnectionClient context);

    /**
     * Every concrete state leaves this hook empty.
     */
    public abstract void onDestroy(PeerConnectionClient context);
}
