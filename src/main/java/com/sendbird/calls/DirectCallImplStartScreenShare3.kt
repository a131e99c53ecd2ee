/*
 * When invoked, passes the captured exception to the completion handler, or does nothing when no
 * handler was given.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplStartScreenShare3(
    private val handler: CompletionHandler?,
    private val exception: SendBirdException
): Lambda<Unit?>(0), () -> Unit? {
    override fun invoke(): Unit? = handler?.onResult(exception)
}
