/*
 * Passes the stored exception, possibly null, to an optional completion handler, doing nothing
 * when the handler is null.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler

private class PropertyRef(val handler: CompletionHandler?, val e: SendBirdException?) : () -> Unit? {

    override fun invoke(): Unit? {
        return handler?.onResult(e)
    }
}
