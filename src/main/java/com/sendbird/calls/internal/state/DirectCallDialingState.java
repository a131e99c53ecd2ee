/*
 * Drives an outgoing call while the callee's phone is ringing, which is the step after the dial
 * request is acknowledged. On creation it starts a state timer whose delay comes from the ringing
 * timeout option, and it starts the call's alive timer and audio manager. A local end, an unknown
 * end or a timer expiry each send their own end request when a call id is known, then hand over to
 * the closing state. A remote accept moves the call to the established state as the initiator, and
 * a remote end moves it straight to closing.
 */
package com.sendbird.calls.internal.state;

import com.sendbird.calls.DirectCallImpl;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.internal.command.directcall.AcceptPushCommand;
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand;
import com.sendbird.calls.internal.command.directcall.CancelRequest;
import com.sendbird.calls.internal.command.directcall.NoAnswerRequest;
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest;

public final class DirectCallDialingState extends DirectCallState {
    public DirectCallDialingState() {
        // The option is in seconds and the timer works in milliseconds, so a 60-second ringing
        // timeout becomes a delay of 60000.
        setStateTimerDelay$calls_release(SendBirdCall.Options.INSTANCE.getRingingTimeoutSec$calls_release() * 1000);
    }

    @Override
    public final void onCreate(DirectCallStateManager context) {
        // The timer fires onStateTimeout after the ringing delay, unless onDestroy stops it first
        // because the state was left.
        context.startStateTimer(getStateTimerDelay$calls_release());

        DirectCallImpl call = context.getDirectCall();

        call.startAliveTimer$calls_release();
        call.startAudioManager$calls_release();
        call.sendChangedStatus$calls_release();
    }

    @Override
    public final void onDestroy(DirectCallStateManager context) {
        context.stopStateTimer();

        DirectCallImpl call = context.getDirectCall();

        // Every transition out of this state passes through here, so the dialing sound stops
        // whether the call was accepted, ended or timed out.
        call.stopSound$calls_release(SendBirdCall.SoundType.DIALING);
    }

    @Override
    public final void end(DirectCallStateManager context) {
        super.end(context);

        DirectCallImpl call = context.getDirectCall();
        String callId = call.getCallId();
        // A null call id skips the server request, but the call still moves to closing, so the
        // local state never sticks in dialing.
        if (callId != null) {
            call.sendBaseEndRequest$calls_release(new CancelRequest(callId));
        }

        context.changeState(new DirectCallClosingState());
    }

    @Override
    public final void unknownEnd(DirectCallStateManager context) {
        super.unknownEnd(context);

        DirectCallImpl call = context.getDirectCall();
        String callId = call.getCallId();
        if (callId != null) {
            call.sendBaseEndRequest$calls_release(new UnknownEndRequest(callId));
        }

        context.changeState(new DirectCallClosingState());
    }

    @Override
    public final void onStateTimeout(DirectCallStateManager context) {
        // Reaching the timeout means nobody accepted within the ringing window, so the server is
        // told the call went unanswered.
        super.onStateTimeout(context);

        DirectCallImpl call = context.getDirectCall();
        String callId = call.getCallId();
        if (callId != null) {
            call.sendBaseEndRequest$calls_release(new NoAnswerRequest(callId));
        }

        context.changeState(new DirectCallClosingState());
    }

    @Override
    public final void onAcceptReceived(DirectCallStateManager context, AcceptPushCommand command) {
        super.onAcceptReceived(context, command);

        DirectCallImpl call = context.getDirectCall();
        // The setup start time is recorded as soon as the accept arrives, before the remote
        // parameters from the push are applied.
        call.getStatsManager$calls_release().setCallSetupStartedTime();
        call.setRemoteConstraints$calls_release(command.getConstraints$calls_release());
        call.setPeerConnectionClientConfiguration$calls_release(command.getTurnCredential$calls_release());
        call.setRemoteCapabilities$calls_release(command.getCapabilities$calls_release());

        // Passing true and no offer makes the established state create the offer itself rather
        // than wait for one.
        context.changeState(new DirectCallEstablishedState(true, null));
    }

    @Override
    public final void onEndReceived(DirectCallStateManager context, BaseEndPushCommand command) {
        // The remote side has already ended the call, so no end request is sent from here.
        super.onEndReceived(context, command);
        context.changeState(new DirectCallClosingState());
    }

    @Override
    public final String getStateName() {
        return DirectCallDialingState.class.getSimpleName();
    }
}
