package com.sendbird.calls.internal.pc

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CaptureVideoViewHandler

internal class CaptureVideoViewTimeoutAction(
    private val handler: CaptureVideoViewHandler?
) : () -> Unit? {
    override fun invoke(): Unit? {
        handler?.apply {
            // Reports the timed-out capture to the handler with SDK error code 1800603
            onCaptured(null, SendBirdException.getSendBirdException(1800603))
            // Non-null result tells the caller a handler was present and notified; null means
            // nothing was reported.
            return Unit
        }
        return null
    }
}
