package com.sendbird.calls.internal.state;

import com.sendbird.calls.DirectCallImpl;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.DialHandler;
import com.sendbird.calls.internal.command.directcall.CancelRequest;
import com.sendbird.calls.internal.command.directcall.DialResponse;

/**
 * The caller ended the call before the dial was acknowledged. The state waits for that ack: a call
 * the server did create is canceled at once, and the dial handler hears the result either way.
 */
public final class DirectCallAbortedState extends DirectCallState {
    private final DialHandler dialHandler;

    public DirectCallAbortedState(DialHandler dialHandler) {
        this.dialHandler = dialHandler;
    }

    @Override
    public final void onCreate(DirectCallStateManager context) {
        // The timer bounds the wait for the dial ack. On timeout the call goes to ending and no
        // cancel is sent.
        context.startStateTimer(getStateTimerDelay$calls_release());
    }

    @Override
    public final void onDestroy(DirectCallStateManager context) {
        context.stopStateTimer();
    }

    @Override
    public final void onDialAckReceived(DirectCallStateManager context, DialResponse response, SendBirdException e) {
        super.onDialAckReceived(context, response, e);
        DirectCallImpl call = context.getDirectCall();
        // Only a successful ack carries a call id. The call gets its id and users before the
        // cancel, which is sent for that id.
        if (e == null) {
            call.setCallId$calls_release(response.getCallId$calls_release());
            call.setCallUser$calls_release(response.getCaller$calls_release(), response.getCallee$calls_release());
            call.sendBaseEndRequest$calls_release(new CancelRequest(response.getCallId$calls_release()));
        }
        if (dialHandler != null) {
            // On failure the handler gets null and the error. On success it gets the call, which
            // is already being canceled.
            dialHandler.onResult(e != null ? null : call, e);
        }
        // Both outcomes go on to ending.
        context.changeState(new DirectCallEndingState());
    }

    @Override
    public final void onStateTimeout(DirectCallStateManager context) {
        super.onStateTimeout(context);
        context.changeState(new DirectCallEndingState());
    }

    @Override
    public final String getStateName() {
        return DirectCallAbortedState.class.getSimpleName();
    }
}
