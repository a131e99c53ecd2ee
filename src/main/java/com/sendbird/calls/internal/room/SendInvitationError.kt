/*
 * Reports an invitation attempt to an optional handler with no invitation and the stored
 * exception, which may itself be null.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomInvitationHandler

private class SendInvitationError(
    private val handler: RoomInvitationHandler?,
    private val e: SendBirdException?
) : () -> Unit? {

    override fun invoke(): Unit? {
        return handler?.onResult(null, e)
    }
}
