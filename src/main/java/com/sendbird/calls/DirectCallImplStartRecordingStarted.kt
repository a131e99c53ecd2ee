/*
 * When invoked, reads the recorder's recordingId at that moment and passes it to the handler, if
 * set, with no exception.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler
import com.sendbird.calls.internal.pc.Recorder
import kotlin.jvm.internal.Lambda

internal class DirectCallImplStartRecordingStarted(
    private val handler: RecordingStartedHandler?,
    private val recorder: Recorder
): Lambda<Unit?>(0), () -> Unit? {
    override fun invoke(): Unit? =
        handler?.onRecordingStarted(recorder.recordingId, null)
}
