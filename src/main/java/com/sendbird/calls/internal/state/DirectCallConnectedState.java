package com.sendbird.calls.internal.state;

import com.sendbird.calls.DirectCallImpl;
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand;
import com.sendbird.calls.internal.command.directcall.EndRequest;
import com.sendbird.calls.internal.command.directcall.OfferPushCommand;
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest;

/**
 * Media flows: stats are measured until the call ends or the connection drops. A drop on the
 * caller's side sends an ICE-restart offer; an offer from the other side means it is restarting.
 */
public final class DirectCallConnectedState extends DirectCallState {
    private final boolean reconnected;

    public DirectCallConnectedState(boolean reconnected) {
        this.reconnected = reconnected;
    }

    @Override
    public final void onCreate(DirectCallStateManager context) {
        // Once media flows, the connection timer is no longer needed.
        context.stopConnectionTimer();
        DirectCallImpl call = context.getDirectCall();
        // reconnected picks the event: RECONNECTED after a drop, CONNECTED the first time.
        call.dispatchEvent$calls_release(reconnected ? DirectCallImpl.DirectCallEventType.RECONNECTED : DirectCallImpl.DirectCallEventType.CONNECTED);
        // The stats timer is told whether this is a reconnect.
        call.startStatsTimer$calls_release(reconnected);
    }

    @Override
    public final void onDestroy(DirectCallStateManager context) {
        // Stats stop on every way out of this state.
        context.getDirectCall().stopStatsTimer$calls_release();
    }

    @Override
    public final void end(DirectCallStateManager context) {
        super.end(context);
        DirectCallImpl call = context.getDirectCall();
        String callId = call.getCallId();
        if (callId != null) {
            call.sendBaseEndRequest$calls_release(new EndRequest(callId));
        }
        context.changeState(new DirectCallClosingState());
    }

    @Override
    public final void unknownEnd(DirectCallStateManager context) {
        super.unknownEnd(context);
        DirectCallImpl call = context.getDirectCall();
        String callId = call.getCallId();
        if (callId != null) {
            // Sends UnknownEndRequest in place of EndRequest, so the server gets the unknown end.
            // Without a call id, nothing is sent.
            call.sendBaseEndRequest$calls_release(new UnknownEndRequest(callId));
        }
        context.changeState(new DirectCallClosingState());
    }

    @Override
    public final void onEndReceived(DirectCallStateManager context, BaseEndPushCommand command) {
        super.onEndReceived(context, command);
        context.changeState(new DirectCallClosingState());
    }

    @Override
    public final void onPeerConnectionReconnecting(DirectCallStateManager context) {
        super.onPeerConnectionReconnecting(context);
        DirectCallImpl call = context.getDirectCall();
        // Only the caller sends the ICE-restart offer, so the two sides never both offer. The
        // callee enters reconnecting with a null offer and waits for one.
        if (!call.getAmICallee$calls_release()) {
            call.createOffer$calls_release(true);
        }
        context.changeState(new DirectCallReconnectingState(null));
    }

    @Override
    public final void onOfferReceived(DirectCallStateManager context, OfferPushCommand command) {
        super.onOfferReceived(context, command);
        // An offer while connected means the other side is restarting. The command is passed on to
        // reconnecting.
        context.changeState(new DirectCallReconnectingState(command));
    }

    @Override
    public final String getStateName() {
        return DirectCallConnectedState.class.getSimpleName();
    }
}
