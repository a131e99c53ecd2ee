/*
 * Fails the pending operation by passing an exception from a fixed error code to the optional
 * completion handler, or does nothing without one.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplHold1(
    val handler: CompletionHandler?
) : Lambda<Unit?>(0), () -> Unit? {

    override fun invoke(): Unit? {
        val completionHandler = handler
        return completionHandler?.onResult(SendBirdException.getSendBirdException(1800801))
    }
}
