/*
 * Gives an optional invitation handler a null invitation plus the stored exception as is; nothing
 * runs without a handler.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.RoomInvitationHandler

private class SendInvitationFailure(
    private val handler: RoomInvitationHandler?,
    private val e: SendBirdException?
) : () -> Unit? {

    override fun invoke(): Unit? {
        return handler?.onResult(null, e)
    }
}
