/*
 * Reports a failed enter to an optional handler with an error built from code 1800700; a null
 * handler makes this a no-op.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler

private class EnterErrorSecond(val handler: CompletionHandler?) : () -> Unit? {

    override fun invoke(): Unit? {
        return handler?.onResult(
            SendBirdException.getSendBirdException(1800700)
        )
    }
}
