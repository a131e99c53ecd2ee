/*
 * Starts an outgoing call. On creation it gets a peer connection client and sends the dial request
 * to the callee, then waits for the dial acknowledgement. A failed acknowledgement moves the call
 * to ended. A successful one copies the call id, video flag and users from the response and moves
 * the call to dialing. The dial handler is told the result after that transition. Ending before
 * the acknowledgement aborts the call and passes the handler on to the aborted state.
 */
package com.sendbird.calls.internal.state;

import com.sendbird.calls.DirectCallImpl;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.DialHandler;
import com.sendbird.calls.internal.command.directcall.DialResponse;
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest;

public final class DirectCallIdleState extends DirectCallState {
    private final String calleeId;
    private final DialHandler dialHandler;

    public DirectCallIdleState(String calleeId, DialHandler dialHandler) {
        super();
        this.calleeId = calleeId;
        this.dialHandler = dialHandler;
    }

    @Override
    public final void onCreate(DirectCallStateManager context) {
        DirectCallImpl call = context.getDirectCall();

        call.createOrGetPeerConnectionClient$calls_release(null);
        call.sendDialRequest$calls_release(calleeId);
    }

    @Override
    public final void onDestroy(DirectCallStateManager context) {
    }

    @Override
    public final void onDialAckReceived(DirectCallStateManager context, DialResponse response, SendBirdException e) {
        super.onDialAckReceived(context, response, e);

        DirectCallImpl call = context.getDirectCall();

        // Any exception means the dial failed, and the response is not read at all; the success
        // branch reads the response without a null check.
        if (e != null) {
            call.onDialFailed$calls_release();

            context.changeState(new DirectCallEndedState());
        } else {
            call.setVideoCall$calls_release(response.isVideoCall$calls_release());
            call.setCallId$calls_release(response.getCallId$calls_release());
            call.setCallUser$calls_release(response.getCaller$calls_release(), response.getCallee$calls_release());

            context.changeState(new DirectCallDialingState());
        }

        // The handler runs after changeState, so the call is already in dialing or ended when it
        // is notified. On failure it receives a null call along with the exception.
        if (dialHandler != null) {
            dialHandler.onResult(e != null ? null : call, e);
        }
    }

    @Override
    public final void end(DirectCallStateManager context) {
        super.end(context);
        context.getDirectCall().abort$calls_release();
        // The dial handler is passed on rather than called here, so the aborted state decides how
        // the pending dial is reported.
        context.changeState(new DirectCallAbortedState(dialHandler));
    }

    @Override
    public final void unknownEnd(DirectCallStateManager context) {
        super.unknownEnd(context);

        DirectCallImpl call = context.getDirectCall();
        // The call id may still be null here; then no request is sent, but the call still moves to
        // closing.
        String callId = call.getCallId();
        if (callId != null) {
            call.sendBaseEndRequest$calls_release(new UnknownEndRequest(callId));
        }

        context.changeState(new DirectCallClosingState());
    }

    @Override
    public final String getStateName() {
        return DirectCallIdleState.class.getSimpleName();
    }
}
