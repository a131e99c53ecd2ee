/*
 * Fails the pending operation by giving the optional completion handler an exception from a fixed
 * error code; it is a no-op without one.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplSelectVideoDevice2(
    val handler: CompletionHandler?
) : Lambda<Unit?>(0), () -> Unit? {

    override fun invoke(): Unit? {
        val completionHandler = handler
        return completionHandler?.onResult(SendBirdException.getSendBirdException(1800401))
    }
}
