/*
 * When invoked, reports a failed recording start to the handler, if set, with no ID and an
 * exception built from code 1800614.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplStartRecordingFailed(
    private val handler: RecordingStartedHandler?
): Lambda<Unit?>(0), () -> Unit? {
    override fun invoke(): Unit? =
        handler?.onRecordingStarted(null,
            SendBirdException.getSendBirdException(1800614))
}
