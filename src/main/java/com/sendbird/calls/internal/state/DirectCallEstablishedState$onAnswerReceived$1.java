/*
 * Callback used by the established state when an answer push arrives. It captures the call and the
 * answer command. When invoked with the uncompressed SDP, it sets that SDP as the call's remote
 * ANSWER description for the command's peer connection id.
 */
package com.sendbird.calls.internal.state;

import com.sendbird.calls.DirectCallImpl;
import com.sendbird.calls.internal.command.directcall.AnswerPushCommand;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.webrtc.SessionDescription;

final class DirectCallEstablishedState$onAnswerReceived$1 extends Lambda implements Function1 {
    final DirectCallImpl $call;
    final AnswerPushCommand $command;

    /**
     * The generic Function1 entry point casts its argument to String and returns Unit, as the
     * Kotlin function type expects.
     */
    @Override
    public final Object invoke(Object obj) {
        invoke((String) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(String str) {
        $call.setRemoteDescription$calls_release(SessionDescription.Type.ANSWER, str, $command.getPeerConnectionId$calls_release());
    }

    DirectCallEstablishedState$onAnswerReceived$1(DirectCallImpl directCallImpl, AnswerPushCommand answerPushCommand) {
        // The value 1 passed to the Lambda base is the arity, matching the single SDP argument.
        super(1);
        $call = directCallImpl;
        $command = answerPushCommand;
    }
}
