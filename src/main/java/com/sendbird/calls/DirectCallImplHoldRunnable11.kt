/*
 * Callback for the reply to a hold command. On a HoldResponse with no error, it records whether
 * the hold was relayed, picks the holder set and raises the call's hold event. In every case, it
 * then schedules the handler notification through SendBirdCall.runOnThreadOption.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.HoldResponse
import com.sendbird.calls.internal.util.addIfNotNull
import kotlin.jvm.internal.Lambda

internal class DirectCallImplHoldRunnable11(
    val directCallImpl: DirectCallImpl,
    val handler: CompletionHandler?
) : Lambda<Unit>(2), (Command?, SendBirdException?) -> Unit {

    override fun invoke(command: Command?, sendBirdException: SendBirdException?) {
        if (sendBirdException == null && command is HoldResponse) {
            directCallImpl.wasHoldCommandRelayed = command.isRelayed
            val holders = if (command.isRelayed) {
                // A relayed hold adds the local user to the call's own holder set
                directCallImpl.holdedBy.apply { addIfNotNull(directCallImpl.localUser?.userId) }
            } else {
                // Non-relayed hold: the holder list from the server reply is used as given.
                command.holdedBy
            }
            // toSet() hands onHoldEvent a separate set object rather than the holdedBy collection
            // itself.
            directCallImpl.onHoldEvent(true, true, holders.toSet())
        }
        // This is scheduled even when the reply failed or was not a HoldResponse, so the handler
        // gets the exception, or null on success.
        SendBirdCall.runOnThreadOption(DirectCallImplHoldRunnable111(handler, sendBirdException))
    }
}
