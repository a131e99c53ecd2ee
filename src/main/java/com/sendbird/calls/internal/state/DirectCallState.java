/*
 * Base of the direct-call states. It holds the state timer delay and gives each callback it
 * overrides a default that checks non-null arguments and logs the call with the state name and
 * call id. The subclasses shown override the callbacks they react to and call super first for the
 * log and any bookkeeping. Only three defaults do more than log: onOtherDeviceAccepted records
 * OTHER_DEVICE_ACCEPTED as the local end result, onEndAckReceived stores the end result and call
 * log after a successful ack, and onEndReceived stores them from the push. getStateName, onCreate
 * and onDestroy are left to subclasses.
 */
package com.sendbird.calls.internal.state;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.internal.command.directcall.AcceptPushCommand;
import com.sendbird.calls.internal.command.directcall.AcceptResponse;
import com.sendbird.calls.internal.command.directcall.AnswerPushCommand;
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand;
import com.sendbird.calls.internal.command.directcall.BaseEndResponse;
import com.sendbird.calls.internal.command.directcall.DialResponse;
import com.sendbird.calls.internal.command.directcall.OfferPushCommand;
import com.sendbird.calls.internal.util.Logger;

import kotlin.jvm.internal.Intrinsics;

public abstract class DirectCallState implements DirectCallStateAction {
    /**
     * Default of 60 * 1000L = 60000 ms. DirectCallReconnectingState sets 30000, and
     * DirectCallRingingState sets the ringing timeout in milliseconds.
     */
    private long stateTimerDelay = 60 * 1000L;

    public final long getStateTimerDelay$calls_release() {
        return this.stateTimerDelay;
    }

    /**
     * Subclasses call this in their constructors. The subclasses shown read the value only in
     * onCreate, so changing it after creation does not affect a timer already started.
     */
    public final void setStateTimerDelay$calls_release(final long stateTimerDelay) {
        this.stateTimerDelay = stateTimerDelay;
    }

    /**
     * Used as the bracketed prefix of every log line below; the subclasses shown return their
     * simple class name.
     */
    public abstract String getStateName();

    /**
     * The subclasses shown start the state timer and any sound here, and stop them in onDestroy.
     */
    public abstract void onCreate(DirectCallStateManager context);

    public abstract void onDestroy(DirectCallStateManager context);

    @Override
    public void onDialAckReceived(DirectCallStateManager context, DialResponse response, SendBirdException e) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(response, "response");
        Logger.v("[" + this.getStateName() + "] onDialAckReceived(callId: " + context.getDirectCall().getCallId() + ')');
    }

    @Override
    public void accept(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.v("[" + this.getStateName() + "] accept(callId: " + context.getDirectCall().getCallId() + ')');
    }

    @Override
    public void onAcceptAckReceived(DirectCallStateManager context, AcceptResponse response, SendBirdException e) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(response, "response");
        Logger.v("[" + this.getStateName() + "] onAcceptAckReceived(callId: " + context.getDirectCall().getCallId() + ", e: " + e + ')');
    }

    @Override
    public void onAcceptReceived(DirectCallStateManager context, AcceptPushCommand command) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(command, "command");
        Logger.v("[" + this.getStateName() + "] onAcceptReceived(callId: " + context.getDirectCall().getCallId() + ')');
    }

    @Override
    public void onOtherDeviceAccepted(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.v("[" + this.getStateName() + "] onOtherDeviceAccepted(callId: " + context.getDirectCall().getCallId() + ')');
        // Sets only the local end result. Moving to another state is left to the subclass, as
        // DirectCallRingingState does by closing.
        context.getDirectCall().setLocalEndedCall$calls_release(DirectCallEndResult.OTHER_DEVICE_ACCEPTED);
    }

    @Override
    public void end(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.v("[" + this.getStateName() + "] end(callId: " + context.getDirectCall().getCallId() + ')');
    }

    @Override
    public void unknownEnd(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.v("[" + this.getStateName() + "] unknownEnd(callId: " + context.getDirectCall().getCallId() + ')');
    }

    @Override
    public void onEndAckReceived(DirectCallStateManager context, BaseEndResponse response, SendBirdException e) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(response, "response");
        Logger.v("[" + this.getStateName() + "] onEndAckReceived(callId: " + context.getDirectCall().getCallId() + ", type: " + response.getClass().getSimpleName() + ", e: " + e + ')');
        // A failed ack, with e non-null, leaves the end result and call log unset, and only the
        // log line records the failure.
        if (e == null) {
            context.getDirectCall().setEndedCall$calls_release(response.getEndResult(), response.getEndedCallLog());
        }

    }

    @Override
    public void onEndReceived(DirectCallStateManager context, BaseEndPushCommand command) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(command, "command");
        Logger.v("[" + this.getStateName() + "] onEndReceived(callId: " + context.getDirectCall().getCallId() + ", type: " + command.getClass().getSimpleName() + ')');
        // Unlike the ack path this has no error case, so the pushed result and call log are always
        // stored.
        context.getDirectCall().setEndedCall$calls_release(command.getEndResult(), command.getEndedCallLog());
    }

    @Override
    public void onOfferReceived(DirectCallStateManager context, OfferPushCommand command) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(command, "command");
        Logger.v("[" + this.getStateName() + "] onOfferReceived(callId: " + context.getDirectCall().getCallId() + ')');
    }

    @Override
    public void onAnswerReceived(DirectCallStateManager context, AnswerPushCommand command) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(command, "command");
        Logger.v("[" + this.getStateName() + "] onAnswerReceived(callId: " + context.getDirectCall().getCallId() + ')');
    }

    @Override
    public void onStateTimeout(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.v("[" + this.getStateName() + "] onStateTimeout(callId: " + context.getDirectCall().getCallId() + ')');
    }

    @Override
    public void onConnectionTimeout(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.v("[" + this.getStateName() + "] onConnectionTimeout(callId: " + context.getDirectCall().getCallId() + ')');
    }

    @Override
    public void onPeerConnectionConnected(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Peer connection events log at debug level, while the signalling callbacks above log at
        // verbose level.
        Logger.d("[" + this.getStateName() + "] onPeerConnectionConnected(callId: " + context.getDirectCall().getCallId() + ')');
    }

    @Override
    public void onPeerConnectionReconnecting(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.d("[" + this.getStateName() + "] onPeerConnectionReconnecting(callId: " + context.getDirectCall().getCallId() + ')');
    }

    @Override
    public void onPeerConnectionClosed(DirectCallStateManager context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger.d("[" + this.getStateName() + "] onPeerConnectionClosed(callId: " + context.getDirectCall().getCallId() + ')');
    }
}
