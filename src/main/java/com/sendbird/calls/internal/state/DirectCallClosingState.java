package com.sendbird.calls.internal.state;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.DirectCallImpl;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand;
import com.sendbird.calls.internal.command.directcall.BaseEndResponse;

/**
 * The call is being closed: the peer connection and recorders are released, then the state waits
 * for the server's end ack (or an end push) that carries the result. A result already known, a
 * failed ack or the state timer lead on to ending.
 */
public final class DirectCallClosingState extends DirectCallState {
    @Override
    public final void onCreate(DirectCallStateManager context) {
        DirectCallImpl call = context.getDirectCall();
        // The connection timer is stopped first, so it cannot fire while the call is being closed.
        context.stopConnectionTimer();
        call.close$calls_release();
        // If an end result is already set, there is no ack to wait for. Otherwise the state timer
        // bounds the wait.
        if (call.getEndResult() != DirectCallEndResult.NONE) {
            context.changeState(new DirectCallEndingState());
        } else {
            context.startStateTimer(getStateTimerDelay$calls_release());
        }
    }

    @Override
    public final void onDestroy(DirectCallStateManager context) {
        context.stopStateTimer();
    }

    @Override
    public final void onEndAckReceived(DirectCallStateManager context, BaseEndResponse response, SendBirdException e) {
        super.onEndAckReceived(context, response, e);
        if (e != null) {
            // A failed end ack leaves the result as UNKNOWN, and ending still follows.
            context.getDirectCall().setLocalEndedCall$calls_release(DirectCallEndResult.UNKNOWN);
        }
        context.changeState(new DirectCallEndingState());
    }

    @Override
    public final void onEndReceived(DirectCallStateManager context, BaseEndPushCommand command) {
        super.onEndReceived(context, command);
        // An end push carries the result, so the ack is no longer awaited.
        context.changeState(new DirectCallEndingState());
    }

    @Override
    public final void onStateTimeout(DirectCallStateManager context) {
        super.onStateTimeout(context);
        // Timed out with no ack, so the result is recorded as UNKNOWN.
        context.getDirectCall().setLocalEndedCall$calls_release(DirectCallEndResult.UNKNOWN);
        context.changeState(new DirectCallEndingState());
    }

    @Override
    public final String getStateName() {
        return DirectCallClosingState.class.getSimpleName();
    }
}
