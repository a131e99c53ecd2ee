/*
 * Delivers a stored exception, where null means success, to the optional completion handler when
 * invoked; a null handler makes it a no-op.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplHoldRunnable111(
    val handler: CompletionHandler?,
    val e: SendBirdException?
) : Lambda<Unit?>(0), () -> Unit? {

    override fun invoke(): Unit? {
        val completionHandler = handler
        return completionHandler?.onResult(e)
    }
}
