/*
 * When invoked, reports a failed recording start to the handler, if one is set, with no recording
 * ID and the held exception.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplStartRecordingError(
    private val handler: RecordingStartedHandler?,
    private val exception: SendBirdException
): Lambda<Unit?>(0), () -> Unit? {
    override fun invoke(): Unit? =
        handler?.onRecordingStarted(null, exception)
}
