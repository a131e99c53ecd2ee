/*
 * Builds PeerConnectionClient instances. The defaults describe an active, initiating video call
 * that sends and receives both audio and video and uses ICE servers and ICE restart.
 */
package com.sendbird.calls.internal.pc

import android.content.Context
import com.sendbird.calls.internal.util.Logger
import org.webrtc.EglBase

object PeerConnectionClientFactory {

    internal fun createPeerConnectionClient(
        context: Context,
        isVideoCall: Boolean = true,
        isInitiator: Boolean = true,
        status: PeerConnectionClientStatus = PeerConnectionClientStatus.ACTIVE,
        peerConnectionId: String = "",
        eglBase: EglBase? = null,
        isIceServerRequired: Boolean = true,
        useIceRestart: Boolean = true,
        audioDirection: Direction = Direction.SEND_RECV,
        videoDirection: Direction = Direction.SEND_RECV
    ): PeerConnectionClient = synchronized(this) {
        // The whole construction holds the factory's lock, so concurrent requests build their
        // clients one at a time.
        Logger.d("[PeerConnectionClientFactory] createPeerConnectionClient()")
        PeerConnectionClient(
            context,
            isVideoCall,
            isInitiator,
            status,
            peerConnectionId,
            eglBase,
            isIceServerRequired,
            useIceRestart,
            audioDirection,
            videoDirection
        )
    }
}
