package com.sendbird.calls.internal.state;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.internal.command.directcall.AcceptPushCommand;
import com.sendbird.calls.internal.command.directcall.AcceptResponse;
import com.sendbird.calls.internal.command.directcall.AnswerPushCommand;
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand;
import com.sendbird.calls.internal.command.directcall.BaseEndResponse;
import com.sendbird.calls.internal.command.directcall.DialResponse;
import com.sendbird.calls.internal.command.directcall.OfferPushCommand;

/**
 * The events a direct call state answers to, as DirectCallStateManager hands them on.
 */
public interface DirectCallStateAction {
    /**
     * Ack handlers get the response or an exception. A non-null e means failure, and the states
     * read the response only when e is null.
     */
    void onDialAckReceived(DirectCallStateManager context, DialResponse response, SendBirdException e);

    void accept(DirectCallStateManager context);

    void onAcceptAckReceived(DirectCallStateManager context, AcceptResponse response, SendBirdException e);

    void onAcceptReceived(DirectCallStateManager context, AcceptPushCommand command);

    /**
     * Another device of the same user accepted the call.
     */
    void onOtherDeviceAccepted(DirectCallStateManager context);

    void end(DirectCallStateManager context);

    void unknownEnd(DirectCallStateManager context);

    void onEndAckReceived(DirectCallStateManager context, BaseEndResponse response, SendBirdException e);

    void onEndReceived(DirectCallStateManager context, BaseEndPushCommand command);

    void onOfferReceived(DirectCallStateManager context, OfferPushCommand command);

    void onAnswerReceived(DirectCallStateManager context, AnswerPushCommand command);

    /**
     * Fired by the state timer, which the states start and stop themselves.
     */
    void onStateTimeout(DirectCallStateManager context);

    /**
     * Fired by the connection timer, which is separate from the state timer.
     */
    void onConnectionTimeout(DirectCallStateManager context);

    void onPeerConnectionConnected(DirectCallStateManager context);

    /**
     * The peer connection dropped and is trying to recover.
     */
    void onPeerConnectionReconnecting(DirectCallStateManager context);

    void onPeerConnectionClosed(DirectCallStateManager context);
}
