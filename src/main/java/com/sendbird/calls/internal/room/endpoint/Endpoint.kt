/*
 * Manages one peer connection endpoint in a room. The constructor builds a PeerConnectionClient
 * right away, and renewPeerConnectionClient swaps in a new one that keeps the old video views,
 * audio and video enabled flags and selected audio device. connect, close, onConnectionFailed and
 * isReconnecting go through an EndpointStateContext. attach sends a RoomAttachRequest to link this
 * endpoint to a participant and retries on error. It proceeds only when endpointId is set, some
 * direction is receivable and the state context reports connected.
 */
package com.sendbird.calls.internal.room.endpoint

import com.sendbird.calls.AudioDevice
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.SendBirdVideoView
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.RoomAttachRequest
import com.sendbird.calls.internal.pc.Direction
import com.sendbird.calls.internal.pc.PeerConnectionClient
import com.sendbird.calls.internal.pc.PeerConnectionClientFactory
import com.sendbird.calls.internal.pc.PeerConnectionClientStatus
import com.sendbird.calls.internal.room.RoomContext
import com.sendbird.calls.internal.room.endpoint.state.EndpointConnectedState
import com.sendbird.calls.internal.room.endpoint.state.EndpointDisconnectedState
import com.sendbird.calls.internal.room.endpoint.state.EndpointStateContext
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.runDelayed

internal class Endpoint(
    private val roomContext: RoomContext,
    internal val audioDirection: Direction,
    internal val videoDirection: Direction,
    private val isVideoCall: Boolean,
    audioEnabled: Boolean,
    videoEnabled: Boolean
) {
    /**
     * Number of failed attach responses that ends the retries and reports false.
     */
    private companion object {
        @Deprecated("Deprecated")
        private const val ATTACH_RETRY_COUNTER = 3
    }

    /**
     * Stays null until assigned from outside; attach refuses to run while it is null or empty.
     */
    internal var endpointId: String? = null
    /**
     * Set only when an attach response arrives without an error.
     */
    internal var attachedTo: String? = null
    /**
     * Assigned at the end of createPeerConnectionClient, which the init block calls during
     * construction.
     */
    internal lateinit var peerConnectionClient: PeerConnectionClient

    internal var onReconnecting: ((Endpoint) -> Unit)? = null
    internal var onReconnected: ((Endpoint) -> Unit)? = null
    internal var onConnected: ((Endpoint) -> Unit)? = null
    internal var onDisconnected: ((Endpoint) -> Unit)? = null
    internal var onClosed: ((Endpoint) -> Unit)? = null
    internal var onAudioDeviceChanged: ((AudioDevice?, Set<AudioDevice>) -> Unit)? = null

    /**
     * Properties and init blocks run in declaration order, so the client exists before
     * endpointStateContext below is built with this endpoint.
     */
    init {
        createPeerConnectionClient(
            localVideoView = null,
            remoteVideoView = null,
            audioEnabled = audioEnabled,
            videoEnabled = videoEnabled,
            currentAudioDevice = null
        )
    }

    private val endpointStateContext = EndpointStateContext(this, roomContext)

    private val tag = "[Endpoint][$endpointId]"

    /**
     * The old client's views, flags and audio device are read before close() so the replacement
     * starts in the same state.
     */
    internal fun renewPeerConnectionClient() {
        Logger.d("[Endpoint] renewPeerConnectionClient()")
        val localVideoView = peerConnectionClient.localVideoView
        val remoteVideoView = peerConnectionClient.remoteVideoView
        val audioEnabled = peerConnectionClient.peerConnection.isAudioEnabled
        val videoEnabled = peerConnectionClient.peerConnection.isVideoEnabled
        val currentAudioDevice = peerConnectionClient.getCurrentAudioDevice()
        peerConnectionClient.close()
        createPeerConnectionClient(
            localVideoView = localVideoView,
            remoteVideoView = remoteVideoView,
            audioEnabled = audioEnabled,
            videoEnabled = videoEnabled,
            currentAudioDevice = currentAudioDevice
        )
    }

    /**
     * Builds a client as an active initiator with no ICE servers and no ICE restart. View and
     * audio-manager setup is posted to the UI thread, while the enable flags, video source and
     * field assignment run on the calling thread.
     */
    internal fun createPeerConnectionClient(
        localVideoView: SendBirdVideoView?,
        remoteVideoView: SendBirdVideoView?,
        audioEnabled: Boolean,
        videoEnabled: Boolean,
        currentAudioDevice: AudioDevice?
    ) {
        PeerConnectionClientFactory.createPeerConnectionClient(
            context = roomContext.context,
            isVideoCall = isVideoCall,
            isInitiator = true,
            status = PeerConnectionClientStatus.ACTIVE,
            isIceServerRequired = false,
            useIceRestart = false,
            audioDirection = audioDirection,
            videoDirection = videoDirection
        ).also {
            SendBirdCall.runOnUIThread {
                if (isVideoCall) {
                    it.setRemoteVideoView(remoteVideoView)
                    it.setLocalVideoView(localVideoView)
                }
                // The audio manager starts only when audio can be sent. Its device callback reads
                // onAudioDeviceChanged each time it fires, so a handler set later still receives
                // events.
                if (it.audioDirection.isSendable()) {
                    it.startAudioManager(isVideoCall) { audioDevice, availableAudioDevices ->
                        onAudioDeviceChanged?.invoke(audioDevice, availableAudioDevices)
                    }
                    // Null when there is no device to restore, for example on the first creation
                    // from init.
                    val result = currentAudioDevice?.let { device ->
                        it.selectAudioDevice(device)
                    }
                    Logger.v("[Endpoint] createPeerConnection(), selectAudioDevice($currentAudioDevice), result: $result")
                }
            }
            it.setAudioEnabled(audioEnabled)
            it.setVideoEnabled(videoEnabled, true)

            // The local video source starts only for video calls whose video direction can send.
            if (it.videoDirection.isSendable() && isVideoCall) {
                it.startVideoSource()
            }

            this@Endpoint.peerConnectionClient = it
        }
    }

    internal fun connect() {
        endpointStateContext.connect()
    }

    internal fun attach(participantId: String, completionHandler: (Boolean) -> Unit) {
        Logger.v("$tag attach(participantId: $participantId)")
        val endpointId = this.endpointId
        if (endpointId.isNullOrEmpty()) {
            Logger.v("$tag endpointId is null or empty.")
            completionHandler(false)
            return
        }
        // An endpoint that receives neither audio nor video has nothing to attach to.
        if (!audioDirection.isReceivable() && !videoDirection.isReceivable()) {
            Logger.v("$tag the endpoint is not able to attach because it's not receivable.")
            completionHandler(false)
            return
        }
        if (!endpointStateContext.isConnected) {
            Logger.v("$tag endpoint is not connected yet.")
            completionHandler(false)
            return
        }
        var retryCount = 0
        val request = RoomAttachRequest(roomContext.roomId, roomContext.localParticipant.participantId, endpointId, participantId)
        // An object expression is used instead of a lambda so that `this` inside invoke is the
        // handler itself. This lets a retry resend with the same handler, and every attempt shares
        // the same retryCount.
        val responseHandler = object : (Command?, SendBirdException?) -> Unit {
            override fun invoke(command: Command?, e: SendBirdException?) {
                if (e != null) {
                    Logger.e("Failed to attach to endpoint. participantId: $participantId, endpointId: ${this@Endpoint.endpointId}. retryCounter: $retryCount")
                    // Example: the first error raises retryCount to 1 and resends after 1000 ms,
                    // and the second raises it to 2 and waits 2000 ms. The third error reaches 3
                    // and reports false.
                    if (++retryCount == ATTACH_RETRY_COUNTER) {
                        completionHandler(false)
                    } else {
                        // Resend the same request with this handler after a growing delay.
                        runDelayed(retryCount * 1000L) {
                            roomContext.commandSender.send(request, this)
                        }
                    }
                } else {
                    attachedTo = participantId
                    completionHandler(true)
                }
            }
        }
        roomContext.commandSender.send(request, responseHandler)
    }

    internal fun close(isRemoteRequest: Boolean) {
        endpointStateContext.close(isRemoteRequest)
    }

    internal fun onConnectionFailed() {
        // Read before execute changes the state, so the disconnected state learns whether a
        // connection had been up.
        val wasConnected = endpointStateContext.currentState is EndpointConnectedState
        endpointStateContext.execute {
            endpointStateContext.currentState = EndpointDisconnectedState(endpointStateContext, wasConnected)
        }
    }

    internal val isReconnecting: Boolean
        get() = endpointStateContext.isReconnecting
}
