/*
 * Signals success by calling the optional completion handler with a null exception, or does
 * nothing when there is no handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplHold21(
    val handler: CompletionHandler?
) : Lambda<Unit?>(0), () -> Unit? {

    override fun invoke(): Unit? {
        val completionHandler = handler
        return completionHandler?.onResult(null)
    }
}
