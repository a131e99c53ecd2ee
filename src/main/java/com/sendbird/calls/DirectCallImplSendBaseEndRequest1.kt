/*
 * Completion callback for sending an end-type request such as a cancel, decline, no-answer, end,
 * unknown-end, timeout or connection-lost request. A successful server reply goes straight to the
 * call's state manager. Otherwise the callback builds a local response of the type that matches
 * the request and hands it over with the error, so the state machine still reaches its end state
 * when the send fails.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.Response
import com.sendbird.calls.internal.command.directcall.BaseEndRequest
import com.sendbird.calls.internal.command.directcall.CancelRequest
import com.sendbird.calls.internal.command.directcall.CancelResponse
import com.sendbird.calls.internal.command.directcall.ConnectionLostRequest
import com.sendbird.calls.internal.command.directcall.ConnectionLostResponse
import com.sendbird.calls.internal.command.directcall.DeclineRequest
import com.sendbird.calls.internal.command.directcall.DeclineResponse
import com.sendbird.calls.internal.command.directcall.EndRequest
import com.sendbird.calls.internal.command.directcall.EndResponse
import com.sendbird.calls.internal.command.directcall.NoAnswerRequest
import com.sendbird.calls.internal.command.directcall.NoAnswerResponse
import com.sendbird.calls.internal.command.directcall.TimeoutRequest
import com.sendbird.calls.internal.command.directcall.TimeoutResponse
import com.sendbird.calls.internal.command.directcall.UnknownEndRequest
import com.sendbird.calls.internal.command.directcall.UnknownEndResponse
import kotlin.jvm.internal.Lambda

internal class DirectCallImplSendBaseEndRequest1(
    val request: BaseEndRequest,
    val directCallImpl: DirectCallImpl
) : Lambda<Unit>(2), (Command?, SendBirdException?) -> Unit {

    override fun invoke(command: Command?, sendBirdException: SendBirdException?) {
        // Both conditions must hold: a reply that arrives together with an error takes the local
        // fallback path instead.
        if (command != null && sendBirdException == null) {
            directCallImpl.getStateManager().handleReceivedCommand(command)
            // Returning here stops the same end from being handled twice, once from the server
            // reply and once from the local response.
            return
        }
        // Without a server reply, a local response matching the request type is handled instead
        val response: Response? = when (request) {
            is CancelRequest -> CancelResponse()
            is DeclineRequest -> DeclineResponse()
            is NoAnswerRequest -> NoAnswerResponse()
            is EndRequest -> EndResponse()
            is UnknownEndRequest -> UnknownEndResponse()
            is TimeoutRequest -> TimeoutResponse()
            is ConnectionLostRequest -> ConnectionLostResponse()
            else -> null
        }
        // Any other BaseEndRequest subtype maps to null and is dropped. For example, a failed
        // EndRequest produces an EndResponse that is handled with the exception, while an unlisted
        // subtype leaves the state manager untouched.
        if (response != null) {
            // This uses the overload that also takes the exception, which is null when the send
            // produced neither a reply nor an error.
            directCallImpl.getStateManager().handleReceivedCommand(response, sendBirdException)
        }
    }
}
