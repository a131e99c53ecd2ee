/*
 * Forwards the stored exception, possibly null, unchanged to an optional completion handler, doing
 * nothing when none is set.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler

private class EnterExceptionResult(val handler: CompletionHandler?, val e: SendBirdException?) :
    () -> Unit? {

    override fun invoke(): Unit? {
        return handler?.onResult(e)
    }
}
