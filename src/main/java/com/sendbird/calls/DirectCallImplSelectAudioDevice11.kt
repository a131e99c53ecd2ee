/*
 * Passes the captured exception, or null for success, to the optional completion handler when
 * invoked; it does nothing without a handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplSelectAudioDevice11(
    val handler: CompletionHandler?,
    val e: SendBirdException?
) : Lambda<Unit?>(0), () -> Unit? {

    override fun invoke(): Unit? {
        val completionHandler = handler
        return completionHandler?.onResult(e)
    }
}
