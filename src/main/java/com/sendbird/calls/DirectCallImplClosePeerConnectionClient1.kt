/*
 * When invoked, stops the held peer connection client's audio manager through stopAudioManager,
 * which callers can also invoke directly.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.pc.PeerConnectionClient
import kotlin.jvm.internal.Lambda

internal class DirectCallImplClosePeerConnectionClient1(
    val peerConnectionClient: PeerConnectionClient
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        stopAudioManager()
    }

    fun stopAudioManager() {
        peerConnectionClient.stopAudioManager()
    }
}
