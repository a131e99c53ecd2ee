/*
 * Passes the invitation and the exception exactly as stored to an optional handler, so either or
 * both may be null; without a handler nothing is called.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.RoomInvitation
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomInvitationHandler

private class SendInvitationResult(
    private val handler: RoomInvitationHandler?,
    private val roomInvitation: RoomInvitation?,
    private val e: SendBirdException?
) : () -> Unit? {

    override fun invoke(): Unit? {
        return handler?.onResult(roomInvitation, e)
    }
}
