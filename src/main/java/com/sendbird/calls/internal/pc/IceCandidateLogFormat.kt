/*
 * A reusable function object that turns an ICE candidate into its log text via toLogFormat.
 */
package com.sendbird.calls.internal.pc

import com.sendbird.calls.internal.util.toLogFormat
import org.webrtc.IceCandidate

internal object IceCandidateLogFormat : ((IceCandidate) -> CharSequence) {
    override fun invoke(iceCandidate: IceCandidate): CharSequence = iceCandidate.toLogFormat()
}
