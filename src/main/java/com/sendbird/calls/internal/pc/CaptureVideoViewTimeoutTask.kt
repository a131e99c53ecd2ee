/*
 * Ends a video view capture that did not finish in time by removing its frame listener from the
 * view, then reporting a timeout error to the handler.
 */
package com.sendbird.calls.internal.pc

import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdVideoView
import com.sendbird.calls.handler.CaptureVideoViewHandler
import java.util.TimerTask
import org.webrtc.EglRenderer

internal class CaptureVideoViewTimeoutTask(
    private val videoView: SendBirdVideoView,
    private val frameListener: EglRenderer.FrameListener,
    private val handler: CaptureVideoViewHandler?,
) : TimerTask() {
    override fun run() {
        // Removed before the report, so the handler hears of the timeout only once the listener is
        // off the view.
        videoView.removeFrameListener(frameListener)
        SendBirdCall.runOnThreadOption(CaptureVideoViewTimeoutAction(handler))
    }
}
