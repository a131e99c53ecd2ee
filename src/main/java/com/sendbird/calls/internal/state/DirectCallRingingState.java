/*
 * Handles a direct call while it rings. On entry it starts a state timer of ringingTimeoutSec
 * seconds, starts the alive timer, creates or gets the peer connection client, plays the ringing
 * sound and dispatches RINGING. onDestroy stops that timer and the sound. Accepting sends an
 * accept request and hands the stored TURN credential to DirectCallAcceptingState. Every other
 * event handled here ends in DirectCallClosingState. A local end sends a DeclineRequest,
 * unknownEnd an UnknownEndRequest and a timeout a NoAnswerRequest, each only when a call id
 * exists. A received end, an end ack or another device's accept close the call without sending
 * anything.
 */
package com.sendbird.calls.internal.state;

import com.sendbird.calls.DirectCallImpl;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand;
import com.sendbird.calls.internal.command.directcall.BaseEndRequest;
import com.sendbird.calls.internal.command.directcall.BaseEndResponse;
import com.sendbird.calls.internal.command.directcall.DeclineRequest;
import com.sendbird.calls.internal.command.directcall.NoAnswerRequest;
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest;
import com.sendbird.calls.internal.model.TurnCredential;

import kotlin.jvm.internal.Intrinsics;

public final class DirectCallRingingState extends DirectCallState {
    /**
     * Not used while ringing; it is only passed on to DirectCallAcceptingState when the call is
     * accepted.
     */
    private final TurnCredential turnCredential;

    public DirectCallRingingState(final TurnCredential turnCredential) {
        this.turnCredential = turnCredential;
        // The product is computed before the cast to long; for example, a 60-second ringing
        // timeout gives 60000 ms, which replaces the base 60000 ms default.
        this.setStateTimerDelay$calls_release((long)(SendBirdCall.Options.INSTANCE.getRingingTimeoutSec$calls_release() * 1000));
    }

    @Override
    public final String getStateName() {
        String simpleName = DirectCallRingingState.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "DirectCallRingingState::class.java.simpleName");
        return simpleName;
    }

    @Override
    public final void onCreate(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The timer uses the delay set in the constructor; when it runs out, onStateTimeout
        // reports no answer.
        context.startStateTimer(this.getStateTimerDelay$calls_release());
        DirectCallImpl directCall = context.getDirectCall();
        directCall.startAliveTimer$calls_release();
        directCall.createOrGetPeerConnectionClient$calls_release((String)null);
        directCall.playSound$calls_release(SendBirdCall.SoundType.RINGING);
        directCall.dispatchEvent$calls_release(DirectCallImpl.DirectCallEventType.RINGING);
    }

    @Override
    public final void onDestroy(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.stopStateTimer();
        context.getDirectCall().stopSound$calls_release(SendBirdCall.SoundType.RINGING);
    }

    @Override
    public final void accept(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.accept(context);
        // The accept request goes out before the state change, so the ringing sound is stopped
        // only by the next state's teardown in onDestroy.
        context.getDirectCall().sendAcceptRequest$calls_release();
        context.changeState((DirectCallState)(new DirectCallAcceptingState(this.turnCredential)));
    }

    @Override
    public final void end(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.end(context);
        DirectCallImpl directCall = context.getDirectCall();
        String callId = (String)directCall.getCallId();
        if (callId != null) {
            // Ending a call that is still ringing counts as declining it.
            directCall.sendBaseEndRequest$calls_release((BaseEndRequest)(new DeclineRequest(callId)));
        }

        context.changeState((DirectCallState)(new DirectCallClosingState()));
    }

    @Override
    public final void unknownEnd(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.unknownEnd(context);
        DirectCallImpl directCall = context.getDirectCall();
        String callId = (String)directCall.getCallId();
        if (callId != null) {
            directCall.sendBaseEndRequest$calls_release((BaseEndRequest)(new UnknownEndRequest(callId)));
        }

        context.changeState((DirectCallState)(new DirectCallClosingState()));
    }

    @Override
    public final void onStateTimeout(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onStateTimeout(context);
        DirectCallImpl directCall = context.getDirectCall();
        String callId = (String)directCall.getCallId();
        if (callId != null) {
            // A ringing timeout is reported as unanswered, not as a decline.
            directCall.sendBaseEndRequest$calls_release((BaseEndRequest)(new NoAnswerRequest(callId)));
        }

        context.changeState((DirectCallState)(new DirectCallClosingState()));
    }

    @Override
    public final void onEndReceived(DirectCallStateManager context, BaseEndPushCommand command) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(command, "command");
        super.onEndReceived(context, command);
        context.changeState((DirectCallState)(new DirectCallClosingState()));
    }

    @Override
    public final void onEndAckReceived(DirectCallStateManager context, BaseEndResponse response, SendBirdException e) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(response, "response");
        // The super call stores the end result only when e is null, but the state closes whether
        // the ack succeeded or failed.
        super.onEndAckReceived(context, response, e);
        context.changeState((DirectCallState)(new DirectCallClosingState()));
    }

    @Override
    public final void onOtherDeviceAccepted(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The super call records OTHER_DEVICE_ACCEPTED as the local end result before this device
        // closes its side.
        super.onOtherDeviceAccepted(context);
        context.changeState((DirectCallState)(new DirectCallClosingState()));
    }
}
