package com.sendbird.calls.internal.state;

import com.sendbird.calls.DirectCallImpl;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.internal.command.directcall.AcceptResponse;
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand;
import com.sendbird.calls.internal.command.directcall.EndRequest;
import com.sendbird.calls.internal.command.directcall.OfferPushCommand;
import com.sendbird.calls.internal.model.TurnCredential;

/**
 * Callee side after accept was sent: the peer connection gets the ICE servers and the audio
 * manager starts, then the state waits for the accept ack (or the caller's offer) to move on to
 * established. A failed ack, an end or the state timer close the call.
 */
public final class DirectCallAcceptingState extends DirectCallState {
    private final TurnCredential turnCredential;

    public DirectCallAcceptingState(TurnCredential turnCredential) {
        this.turnCredential = turnCredential;
    }

    @Override
    public final void onCreate(DirectCallStateManager context) {
        context.startStateTimer(getStateTimerDelay$calls_release());
        DirectCallImpl call = context.getDirectCall();
        // Call setup time is measured from here.
        call.getStatsManager$calls_release().setCallSetupStartedTime();
        // The peer connection's ICE servers come from the TURN credential passed in with accept.
        call.setPeerConnectionClientConfiguration$calls_release(turnCredential);
        call.startAudioManager$calls_release();
    }

    @Override
    public final void onDestroy(DirectCallStateManager context) {
        context.stopStateTimer();
    }

    @Override
    public final void onAcceptAckReceived(DirectCallStateManager context, AcceptResponse response, SendBirdException e) {
        super.onAcceptAckReceived(context, response, e);
        // A failed ack ends the call as a local end would.
        if (e != null) {
            end(context);
        } else {
            // No offer has arrived yet, so established is entered from the ack alone.
            context.changeState(new DirectCallEstablishedState(false, null));
        }
    }

    @Override
    public final void onOfferReceived(DirectCallStateManager context, OfferPushCommand command) {
        super.onOfferReceived(context, command);
        // The caller's offer may come before the accept ack. It is passed on so it is not lost.
        context.changeState(new DirectCallEstablishedState(false, command));
    }

    @Override
    public final void end(DirectCallStateManager context) {
        super.end(context);
        DirectCallImpl call = context.getDirectCall();
        String callId = call.getCallId();
        // Without a call id there is nothing to end on the server, but the call still closes.
        if (callId != null) {
            call.sendBaseEndRequest$calls_release(new EndRequest(callId));
        }
        context.changeState(new DirectCallClosingState());
    }

    @Override
    public final void onStateTimeout(DirectCallStateManager context) {
        super.onStateTimeout(context);
        end(context);
    }

    @Override
    public final void onEndReceived(DirectCallStateManager context, BaseEndPushCommand command) {
        super.onEndReceived(context, command);
        // The other side already ended the call, so no end request is sent.
        context.changeState(new DirectCallClosingState());
    }

    @Override
    public final void onOtherDeviceAccepted(DirectCallStateManager context) {
        super.onOtherDeviceAccepted(context);
        // Another device of this user took the call, so this one closes without sending an end.
        context.changeState(new DirectCallClosingState());
    }

    @Override
    public final String getStateName() {
        return DirectCallAcceptingState.class.getSimpleName();
    }
}
