/*
 * Calls the optional capture handler's onCaptured with no result and an exception from a fixed
 * error code; it skips the call if there is no handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CaptureVideoViewHandler
import kotlin.jvm.internal.Lambda

internal class DirectCallImplCaptureVideoView3(
    val handler: CaptureVideoViewHandler?
) : Lambda<Unit?>(0), () -> Unit? {

    override fun invoke(): Unit? {
        val captureVideoViewHandler = handler
        return captureVideoViewHandler?.onCaptured(null, SendBirdException.getSendBirdException(1800631))
    }
}
