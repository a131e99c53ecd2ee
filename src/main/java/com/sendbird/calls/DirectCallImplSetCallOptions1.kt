/*
 * Applies the call's callOptions to the peer connection client; the options are read at invoke
 * time, not at construction, and nothing happens when the client is null.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.pc.PeerConnectionClient
import kotlin.jvm.internal.Lambda

internal class DirectCallImplSetCallOptions1(
    val peerConnectionClient: PeerConnectionClient?,
    val directCallImpl: DirectCallImpl
) : Lambda<Unit?>(0), () -> Unit? {

    override fun invoke(): Unit? {
        val client = peerConnectionClient
        return client?.setCallOptions(directCallImpl.callOptions)
    }
}
