/*
 * Reports that recording failed to start by giving the optional handler no result and an exception
 * from a fixed error code; it does nothing without a handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplStartRecording1(
    val handler: RecordingStartedHandler?
) : Lambda<Unit?>(0), () -> Unit? {

    override fun invoke(): Unit? {
        val recordingStartedHandler = handler
        return recordingStartedHandler?.onRecordingStarted(null, SendBirdException.getSendBirdException(1800616))
    }
}
