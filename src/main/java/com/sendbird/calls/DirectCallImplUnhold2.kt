/*
 * When invoked, gives the completion handler, if present, an exception built from error code
 * 1800803.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplUnhold2(
    private val handler: CompletionHandler?
): Lambda<Unit?>(0), () -> Unit? {
    override fun invoke(): Unit? =
        handler?.onResult(SendBirdException.getSendBirdException(1800803))
}
