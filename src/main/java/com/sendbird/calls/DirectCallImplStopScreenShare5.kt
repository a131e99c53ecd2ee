/*
 * When invoked, reports success to the completion handler by passing a null exception, and is
 * skipped if there is no handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplStopScreenShare5(
    private val handler: CompletionHandler?
): Lambda<Unit?>(0), () -> Unit? {
    override fun invoke(): Unit? = handler?.onResult(null)
}
