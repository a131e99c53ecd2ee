/*
 * Reports an invitation attempt to an optional handler with no invitation and an error built from
 * code 1800208; a null handler skips the call.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomInvitationHandler

private class SendInvitationMissingError(
    private val handler: RoomInvitationHandler?
) : () -> Unit? {

    override fun invoke(): Unit? {
        return handler?.onResult(
            null,
            SendBirdException.getSendBirdException(1800208)
        )
    }
}
