package com.sendbird.calls.internal.pc

import android.content.Context
import com.sendbird.calls.internal.util.Logger
import org.webrtc.EglBase

/**
 * Creation is serialised on this object, so clients are never constructed at the same time.
 */
object PeerConnectionClientFactory {

    internal fun createPeerConnectionClient(
        context: Context,
        enableAudio: Boolean = true,
        enableVideo: Boolean = true,
        status: PeerConnectionClientStatus = PeerConnectionClientStatus.ACTIVE,
        peerConnectionId: String = "",
        eglBase: EglBase? = null,
        enableDtls: Boolean = true,
        enableDataChannel: Boolean = true,
        audioDirection: Direction = Direction.SEND_RECV,
        videoDirection: Direction = Direction.SEND_RECV
    ): PeerConnectionClient = synchronized(this) {
        Logger.d("[PeerConnectionClientFactory] createPeerConnectionClient()")
        PeerConnectionClient(
            context,
            enableAudio,
            enableVideo,
            status,
            peerConnectionId,
            eglBase,
            enableDtls,
            enableDataChannel,
            audioDirection,
            videoDirection
        )
    }
}
