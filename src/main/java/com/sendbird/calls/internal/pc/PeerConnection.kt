/*
 * Wraps a WebRTC peer connection for one call and runs the offer/answer exchange, ICE candidate
 * handling and local audio and video capture. The constructor's init block builds the factory, the
 * native connection, the transceivers when this side is the initiator, and the local tracks.
 * Public calls, SDP callbacks and connection-state callbacks are posted to one single-thread
 * executor, so the shared fields (localSdp, queuedRemoteCandidates, isErrorOccurred, the enable
 * flags, capture state) are changed in one order. Results go out through PeerConnectionEvents, and
 * close() tears everything down on that same executor.
 */
package com.sendbird.calls.internal.pc

import android.content.Context
import app.location.NativeLibLoader
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.internal.command.Constants
import com.sendbird.calls.internal.model.TransportPolicy
import com.sendbird.calls.internal.util.Logger
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.MediaStreamTrack
import org.webrtc.NativeLibraryLoader
import org.webrtc.PeerConnectionFactory
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RtpParameters
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.SoftwareVideoDecoderFactory
import org.webrtc.SoftwareVideoEncoderFactory
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import org.webrtc.VideoDecoderFactory
import org.webrtc.VideoEncoderFactory
import org.webrtc.VideoSink
import org.webrtc.VideoSource
import org.webrtc.VideoTrack
import org.webrtc.audio.AudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * Owns the factory, native connection, sources, tracks and capturer for one call, and disposes
 * them in closeInternal; isInitiator decides whether this side offers or answers and whether
 * transceivers are added in init or taken from the remote offer.
 */
internal class PeerConnection(

    /**
     * Indicates whether the local peer is the offering peer
     */
    private val isInitiator: Boolean,

    /**
     * The given [Context], 'application context'
     */
    private val appContext: Context,

    private val eglBase: EglBase,

    /**
     * The settings used to build the peer connection.
     */
    private val peerConnectionParameters: PeerConnectionParameters,

    /**
     * Sinks that render the local video track.
     */
    private val localVideoSinks: List<VideoSink>,

    /**
     * Sinks that render the remote video track.
     */
    private val remoteVideoSinks: List<VideoSink>,

    private val localSamplesReadyCallback: JavaAudioDeviceModule.SamplesReadyCallback,

    private val remoteSamplesReadyCallback: JavaAudioDeviceModule.SamplesReadyCallback,

    videoCapturer: VideoCapturer?,

    /**
     * The listener for [PeerConnection] events
     */
    private val events: PeerConnectionEvents
) {
    /**
     * Receives create and set results for both local and remote descriptions, so each callback has
     * to work out which step of the exchange just finished.
     */
    private inner class SDPObserver : SdpObserver {
        override fun onCreateSuccess(origSdp: SessionDescription) {
            // localSdp is already set, so a second create without an ICE restart (which clears
            // localSdp) is reported as a non-audio error and latches isErrorOccurred.
            if (localSdp != null) {
                reportError("Multiple SDP create.", isAudioError = false)
                return
            }
            val sdpDescription: String = origSdp.description
            // The description is passed through preferCodec with ISAC only when the audio codec
            // parameter is "ISAC", then with the configured video codec name only for video calls;
            // each step takes the previous step's text.
            val preferIsac: String = if (isPreferIsac) preferCodec(sdpDescription, "ISAC", true) else sdpDescription
            val sdp: String = if (isVideoCall) preferCodec(preferIsac, getSdpVideoCodecName(peerConnectionParameters), false) else preferIsac
            val description = createSessionDescription(origSdp.type, sdp)
            localSdp = description
            // localSdp is stored right away on the WebRTC callback thread, but applying it is
            // queued so it stays in order with the other queued work and is skipped once closed or
            // errored.
            runOnSingleThreadPool {
                if (isClosed()) return@runOnSingleThreadPool
                if (!isErrorOccurred) {
                    peerConnection?.setLocalDescription(sdpObserver, description)
                }
            }
        }

        /**
         * Fires after both setLocalDescription and setRemoteDescription; the branches use the
         * restart flag and which descriptions are present to tell the two apart.
         */
        override fun onSetSuccess() {
            runOnSingleThreadPool {
                if (isClosed() || isErrorOccurred) return@runOnSingleThreadPool
                if (isInitiator) {
                    // After an ICE-restart offer is set locally, the new offer is reported and the
                    // flag is cleared so later set results take the normal branches.
                    if (isIceRestarting) {
                        isIceRestarting = false
                        events.onLocalDescription(true, localSdp)
                    } else if (peerConnection?.remoteDescription == null) {
                        events.onLocalDescription(isInitiator, localSdp)
                    } else {
                        // Initiator with a remote answer applied: remote candidates queued so far
                        // can now be added.
                        drainCandidates()
                    }
                } else {
                    // Answerer: after the remote offer is set, localDescription is still null and
                    // nothing happens; only after the local answer is set is it reported and the
                    // candidate queue drained.
                    if (peerConnection?.localDescription != null) {
                        events.onLocalDescription(isInitiator, localSdp)
                        drainCandidates()
                    }
                }
            }
        }

        /**
         * Create and set failures are non-audio errors, so the first one stops later SDP,
         * candidate and stats work.
         */
        override fun onCreateFailure(error: String) {
            reportError("createSDP error: $error", isAudioError = false)
        }

        override fun onSetFailure(error: String) {
            reportError("setSDP error: $error", isAudioError = false)
        }
    }

    /**
     * Forwards ICE candidates and connection-state changes to events on the executor; the other
     * callbacks only log.
     */
    private inner class PCObserver : org.webrtc.PeerConnection.Observer {
        override fun onIceCandidate(candidate: IceCandidate) {
            Logger.v("${tag()} PCObserver => onIceCandidate()")
            // Posting keeps candidate delivery in order with the queued SDP work instead of
            // running on the WebRTC signalling thread.
            runOnSingleThreadPool {
                events.onIceCandidate(candidate)
            }
        }

        override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>) {
            Logger.v("${tag()} PCObserver => onIceCandidatesRemoved() => candidates: ${candidates.size}")
            runOnSingleThreadPool {
                events.onIceCandidatesRemoved(candidates)
            }
        }

        override fun onSignalingChange(newState: org.webrtc.PeerConnection.SignalingState) {
            Logger.v("${tag()} PCObserver => onSignalingChange() => SignalingState: $newState")
        }

        override fun onIceConnectionChange(newState: org.webrtc.PeerConnection.IceConnectionState) {
            runOnSingleThreadPool {
                Logger.v("${tag()} PCObserver => onIceConnectionChange() => IceConnectionState: $newState")
                // Only CONNECTED, DISCONNECTED and FAILED are forwarded; NEW, CHECKING, COMPLETED
                // and CLOSED are ignored.
                when (newState) {
                    org.webrtc.PeerConnection.IceConnectionState.CONNECTED -> events.onIceConnected()
                    org.webrtc.PeerConnection.IceConnectionState.DISCONNECTED -> events.onIceDisconnected()
                    org.webrtc.PeerConnection.IceConnectionState.FAILED -> events.onIceFailed()
                    else -> {
                        // Do nothing.
                    }
                }
            }
        }

        override fun onConnectionChange(newState: org.webrtc.PeerConnection.PeerConnectionState) {
            runOnSingleThreadPool {
                Logger.v("${tag()} PCObserver => onConnectionChange() => PeerConnectionState: $newState")
                // Same mapping for the aggregate connection state: CONNECTED, DISCONNECTED and
                // FAILED reach events, every other state is dropped.
                when (newState) {
                    org.webrtc.PeerConnection.PeerConnectionState.CONNECTED -> events.onConnected()
                    org.webrtc.PeerConnection.PeerConnectionState.DISCONNECTED -> events.onDisconnected()
                    org.webrtc.PeerConnection.PeerConnectionState.FAILED -> events.onFailed()
                    else -> {
                        // Do nothing.
                    }
                }
            }
        }

        override fun onIceGatheringChange(newState: org.webrtc.PeerConnection.IceGatheringState) {
            Logger.v("${tag()} PCObserver => onIceGatheringChange() => IceGatheringState: $newState")
        }

        override fun onIceConnectionReceivingChange(receiving: Boolean) {
            Logger.v("${tag()} PCObserver => onIceConnectionReceivingChange() => IceConnectionReceiving changed to $receiving")
        }

        override fun onAddStream(stream: MediaStream) {
            Logger.v("${tag()} PCObserver => onAddStream(streamId: ${stream.id})")
        }

        override fun onRemoveStream(stream: MediaStream) {
            Logger.v("${tag()} PCObserver => onRemoveStream()")
        }

        override fun onDataChannel(dc: DataChannel) {
            // Do nothing.
        }

        override fun onRenegotiationNeeded() {
            Logger.v("${tag()} PCObserver => onRenegotiationNeeded()")
        }

        override fun onAddTrack(receiver: RtpReceiver, mediaStreams: Array<MediaStream>) {
            Logger.v("${tag()} PCObserver => onAddTrack(receiver: $receiver)")
        }

        override fun onTrack(transceiver: RtpTransceiver) {
            Logger.v("${tag()} PCObserver => onTrack(${transceiver.mediaType}/${transceiver.direction})")
        }
    }

    /**
     * One worker thread serializes every posted action; after closeInternal shuts it down,
     * runOnSingleThreadPool runs actions on the caller's thread instead.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val pcObserver = PCObserver()

    /**
     * [SDPObserver] instance used to receive and report events from a PeerConnection asynchronously on a background thread.
     */
    private val sdpObserver = SDPObserver()

    /**
     * Last created local description; onCreateSuccess refuses to replace it unless createOffer
     * cleared it for an ICE restart.
     */
    private var localSdp: SessionDescription? = null

    /**
     * Set by createOffer and cleared in onSetSuccess, so only the first local set after a restart
     * offer takes the restart branch.
     */
    private var isIceRestarting: Boolean = false

    /**
     * Indicates whether the [PeerConnection] is disposed.
     */
    private var isClosed: Boolean = false

    /**
     * Starts true because init never starts capture; startVideoCapturer and stopVideoCapturer flip
     * it so repeated calls do not start or stop twice.
     */
    var isVideoSourceStopped: Boolean = true
        private set

    val isVideoCall: Boolean = peerConnectionParameters.videoCallEnabled

    private var audioSource: AudioSource? = null

    private var videoSource: VideoSource? = null

    /**
     * Remote candidates are held here until drainCandidates adds them and sets this to null; from
     * then on addRemoteIceCandidate adds them straight to the connection.
     */
    private var queuedRemoteCandidates: MutableList<IceCandidate>? = mutableListOf()

    /**
     * The setter is private; setVideoEnabled changes it only when the track's setEnabled returns
     * true.
     */
    internal var isVideoEnabled: Boolean = true
        private set

    internal var isAudioEnabled: Boolean = true

    private var localAudioTrack: AudioTrack? = null

    private val localVideoTrack: VideoTrack?

    private var surfaceTextureHelper: SurfaceTextureHelper? = null

    /**
     * Created by addTransceivers on the initiator, or picked from the remote offer's transceivers
     * in setRemoteDescription on the answerer.
     */
    internal var audioTransceiver: RtpTransceiver? = null

    internal var videoTransceiver: RtpTransceiver? = null

    /**
     * Stream id shared by the local transceivers.
     */
    private val streamId: String = UUID.randomUUID().toString()

    /**
     * Set once a non-audio error has been reported.
     */
    private var isErrorOccurred: Boolean = false

    /**
     * The capture [Resolution] of the local video.
     */
    internal var resolution: Resolution = DEFAULT_RESOLUTION

    /**
     * The Real Time Communication API enables peer-to-peer communication of audio, video and data.
     * The RTCPeerConnection interface represents a WebRTC connection between the local computer and a remote peer.
     */
    private var peerConnection: org.webrtc.PeerConnection? = null

    /**
     * The capturer captures frames from the device then being pushed into the video track
     */
    var videoCapturer: VideoCapturer? = videoCapturer
        set(value) {
            // For non-video calls the setter returns early and the field keeps its old value;
            // otherwise the old capturer is stopped and disposed before the new one is stored.
            Logger.d("${tag()} setVideoCapturer(value: $value)")
            if (!isVideoCall) {
                return
            }
            // stopCapture can throw InterruptedException; it is only printed so disposal and
            // replacement still go ahead.
            try {
                field?.stopCapture()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            field?.dispose()
            field = value
            // A null value leaves the old capturer disposed and keeps the current
            // SurfaceTextureHelper.
            if (value == null) return
            // Each new capturer gets a fresh helper, and the old one is disposed first so the two
            // helpers never exist together.
            surfaceTextureHelper?.dispose()
            surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase.eglBaseContext)

            initialize(value)
            Logger.d("${tag()} isVideoCapturerStopped: $isVideoSourceStopped")
            // Capture restarts only if the old capturer was running, so swapping capturers keeps
            // the current started or stopped state.
            if (!isVideoSourceStopped) {
                value.startCapture(resolution.width, resolution.height, 24)
            }
            videoSource?.setIsScreencast(value.isScreencast())
        }

    /**
     * Whether ISAC is preferred in the SDP.
     */
    private var isPreferIsac: Boolean = false

    /**
     * The representation of a constructed factory for creating [AudioTrack] and [VideoTrack]
     */
    private val factory: PeerConnectionFactory

    /**
     * False when no audio track exists, as well as when the track is disabled.
     */
    internal val isAudioTrackEnabled: Boolean
        get() = localAudioTrack?.enabled() ?: false

    internal val isVideoTrackEnabled: Boolean
        get() = localVideoTrack?.enabled() ?: false

    /**
     * Runs on the caller's thread, not the executor, and does nothing once the native connection
     * has been set to null on close.
     */
    fun setConfiguration(
        iceServers: List<org.webrtc.PeerConnection.IceServer>,
        transportPolicy: TransportPolicy
    ) {
        peerConnection?.setConfiguration(
            createRTCConfiguration(
                iceServers,
                transportPolicy
            )
        )
    }

    /**
     * Sets the flag whether to stop sending the audio.
     */
    fun setAudioEnabled(enable: Boolean): Boolean {
        Logger.d("${tag()} setAudioEnabled(enable: $enable) isClosed: $isClosed, isAudioEnabled: $isAudioEnabled.")
        // False means nothing was queued: the connection is closed or the flag already equals the
        // request.
        if (isClosed() || isAudioEnabled == enable) return false
        runOnSingleThreadPool {
            Logger.d("${tag()} setAudioEnabled(enable: $enable) isClosed: $isClosed, isAudioEnabled: $isAudioEnabled.")
            if (isClosed()) return@runOnSingleThreadPool
            // Checked again on the executor because a request queued earlier may already have
            // changed the flag.
            if (isAudioEnabled != enable) {
                isAudioEnabled = enable
                val isSucceeded = localAudioTrack?.setEnabled(isAudioEnabled)
                Logger.d("${tag()} setAudioEnabled result: $isSucceeded")
            }
        }
        // True only means the change was queued; its outcome is logged and never returned.
        return true
    }

    /**
     * Sets the flag whether to stop sending the video.
     */
    fun setVideoEnabled(
        enable: Boolean,
        state: CameraManager.CameraState,
        isInitialValue: Boolean
    ): Boolean {
        // Same early return as setAudioEnabled: closed, or already in the requested state.
        if (isClosed() || isVideoEnabled == enable) return false
        runOnSingleThreadPool {
            Logger.v("${tag()} setVideoEnabled(enable: $enable, state: $state, isInitialValue: $isInitialValue) isClosed: $isClosed, isVideoEnabled: $isVideoEnabled.")
            if (isClosed()) return@runOnSingleThreadPool
            if (isVideoEnabled != enable) {
                // Enabling while the camera reports DISCONNECTED restarts capture first, on the
                // same executor before the track is enabled, and only when a capturer is set.
                if (enable && state == CameraManager.CameraState.DISCONNECTED && videoCapturer != null) {
                    startVideoCapturer()
                }
                val isSucceeded = localVideoTrack?.setEnabled(enable)
                isSucceeded?.let {
                    // isSucceeded is null without a video track, leaving the flag unchanged; a
                    // false result also keeps the old value, and events are told only on success
                    // and when isInitialValue is false.
                    isVideoEnabled = if (!it) isVideoEnabled else enable
                    if (it && !isInitialValue) {
                        events.onLocalVideoSettingsChanged()
                    }
                }
            }
        }
        return true
    }

    /**
     * Starts capture at the current resolution with a fixed frame rate of 24; a null capturer
     * still sets the stopped flag to false.
     */
    fun startVideoCapturer() {
        runOnSingleThreadPool {
            Logger.v("${tag()} startVideoCapturer() videoCapturer: $videoCapturer, videoCapturerStopped: $isVideoSourceStopped")
            if (isVideoSourceStopped) {
                videoCapturer?.startCapture(resolution.width, resolution.height, 24)
                isVideoSourceStopped = false
            }
        }
    }

    /**
     * InterruptedException from stopCapture is ignored, and the flag is still set so a later start
     * is not skipped.
     */
    fun stopVideoCapturer() {
        runOnSingleThreadPool {
            Logger.v("${tag()} stopVideoCapturer() videoCapturer: $videoCapturer, videoCapturerStopped: $isVideoSourceStopped")
            if (!isVideoSourceStopped) {
                try {
                    videoCapturer?.stopCapture()
                } catch (e: InterruptedException) {
                    // Do nothing.
                }
                isVideoSourceStopped = true
            }
        }
    }

    fun adaptVideoOutput(
        videoWidth: Int = DEFAULT_RESOLUTION.width,
        videoHeight: Int = DEFAULT_RESOLUTION.height,
        videoFps: Int = 24
    ) {
        runOnSingleThreadPool {
            Logger.v("${tag()} adaptVideoOutput(width: $videoWidth, height: $videoHeight, fps: $videoFps)")
            // If either dimension is zero or negative, both fall back to DEFAULT_RESOLUTION; e.g.
            // (0, 720, 30) uses the default width and height at 30 fps, while (640, 480, 0) gives
            // 640x480 at 24 fps.
            val newVideoWidth = if (videoWidth <= 0 || videoHeight <= 0) DEFAULT_RESOLUTION.width else videoWidth
            val newVideoHeight = if (videoWidth <= 0 || videoHeight <= 0) DEFAULT_RESOLUTION.height else videoHeight
            val newVideoFps = if (videoFps <= 0) 24 else videoFps
            videoSource?.adaptOutputFormat(newVideoWidth, newVideoHeight, newVideoFps)
        }
    }

    /**
     * Sets the degradation preference.
     */
    fun setDegradationPreference(preference: RtpParameters.DegradationPreference) {
        // Applied on the caller's thread without queuing; it is silently skipped when there is no
        // video transceiver.
        val sender = videoTransceiver?.sender ?: return
        val parameters = sender.parameters
        parameters.degradationPreference = preference
        val isApplied = sender.setParameters(parameters)
        Logger.v("${tag()}setDegradationPreference(preference: $preference) isApplied: $isApplied")
    }

    /**
     * Creates an offer for the remote peer in the asynchronous mode.
     */
    fun createOffer(isIceRestart: Boolean) {
        Logger.d("${tag()} createOffer()")
        // Only the initiator may offer; a call from the answering side is logged and dropped.
        if (!isInitiator) {
            Logger.e("${tag()} non-initiator requested createOffer()")
            return
        }
        runOnSingleThreadPool {
            if (isClosed()) return@runOnSingleThreadPool
            if (!isErrorOccurred) {
                // Local tracks are attached to the transceiver senders before the offer is created
                // so the offer carries them.
                setSenderVideoTrack()
                setSenderAudioTrack()
                this.isIceRestarting = isIceRestart
                if (isIceRestart) {
                    // Clearing localSdp lets onCreateSuccess accept the restart offer instead of
                    // reporting it as a multiple create.
                    localSdp = null
                }
                peerConnection?.createOffer(sdpObserver, getMediaConstraints(isIceRestart))
            }
        }
    }

    /**
     * Creates an answer for the remote peer in the asynchronous mode.
     */
    fun createAnswer() {
        Logger.d("[PeerConnection] createAnswer()")
        // The initiator never answers; the call is silently ignored on that side.
        if (isInitiator) return
        runOnSingleThreadPool {
            if (isClosed()) return@runOnSingleThreadPool
            if (!isErrorOccurred) {
                setSenderVideoTrack()
                setSenderAudioTrack()
                peerConnection?.createAnswer(sdpObserver, getMediaConstraints(false))
            }
        }
    }

    /**
     * Sets the remote session description.
     */
    fun setRemoteDescription(sdp: SessionDescription) {
        runOnSingleThreadPool {
            Logger.d("${tag()} setRemoteDescription(${sdp.type})")
            if (isClosed() || isErrorOccurred) return@runOnSingleThreadPool
            // The remote description goes through the same codec preference steps as the local one
            // before it is applied.
            var sdpDescription = sdp.description
            if (isPreferIsac) {
                sdpDescription = preferCodec(sdpDescription, "ISAC", true)
            }
            if (isVideoCall) {
                sdpDescription = preferCodec(sdpDescription, getSdpVideoCodecName(peerConnectionParameters), false)
            }
            val sdpRemote = createSessionDescription(sdp.type, sdpDescription)
            peerConnection?.setRemoteDescription(sdpObserver, sdpRemote)
            // The answerer has no transceivers of its own; they come from the remote offer, so
            // each one is given the shared stream id, the configured direction and, for video, the
            // remote sinks, then stored for later sender and hold calls.
            if (!isInitiator) {
                peerConnection?.transceivers?.let { transceivers ->
                    for (transceiver in transceivers) {
                        transceiver.sender.setStreams(listOf(streamId))
                        when (transceiver.mediaType) {
                            MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO -> {
                                transceiver.setDirection(peerConnectionParameters.videoDirection.toRtpTransceiverDirection())
                                (transceiver.receiver.track() as? VideoTrack)?.let { remoteVideoTrack ->
                                    remoteVideoSinks.forEach { remoteVideoSink ->
                                        remoteVideoTrack.addSink(remoteVideoSink)
                                    }
                                }
                                videoTransceiver = transceiver
                            }
                            MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO -> {
                                transceiver.setDirection(peerConnectionParameters.audioDirection.toRtpTransceiverDirection())
                                audioTransceiver = transceiver
                            }
                            else -> {
                                // Do nothing.
                            }
                        }
                    }
                }
            }
        }
    }

    fun addRemoteIceCandidate(candidate: IceCandidate) {
        runOnSingleThreadPool {
            if (isClosed()) return@runOnSingleThreadPool
            if (!isErrorOccurred) {
                // While the queue exists, add returns a Boolean, so the candidate is queued; once
                // drainCandidates has set the queue to null the safe call yields null and the
                // candidate is added directly.
                if (queuedRemoteCandidates?.add(candidate) == null) {
                    peerConnection?.addIceCandidate(candidate)
                }
            }
        }
    }

    fun removeRemoteIceCandidates(candidates: Array<IceCandidate>) {
        runOnSingleThreadPool {
            if (isClosed()) return@runOnSingleThreadPool
            if (!isErrorOccurred) {
                // Queued candidates are added first so a removal can apply to candidates that are
                // still waiting in the queue.
                this.drainCandidates()
                peerConnection?.removeIceCandidates(candidates)
            }
        }
    }

    /**
     * Gathers a set of statistics asynchronously.
     */
    fun getStats(callback: RTCStatsCollectorCallback?) {
        // The callback always gets an answer: real stats while open and error-free, otherwise
        // null.
        runOnSingleThreadPool {
            if (!isClosed() && !isErrorOccurred) {
                peerConnection?.getStats(callback)
            } else {
                callback?.onStatsDelivered(null)
            }
        }
    }

    /**
     * Initiator only: creates a video transceiver for video calls and always an audio one, both
     * with the shared stream id and configured directions, and attaches every remote sink to the
     * video receiver's track.
     */
    private fun addTransceivers() {
        Logger.d("${tag()} addTransceiver()")
        videoTransceiver = if (isVideoCall) {
            peerConnection?.addTransceiver(
                MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO,
                RtpTransceiver.RtpTransceiverInit(peerConnectionParameters.videoDirection.toRtpTransceiverDirection(), listOf(streamId))
            )?.apply {
                remoteVideoSinks.forEach { remoteVideoSink ->
                    (receiver.track() as? VideoTrack)?.addSink(remoteVideoSink)
                }
            }
        } else {
            null
        }

        audioTransceiver = peerConnection?.addTransceiver(
            MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO,
            RtpTransceiver.RtpTransceiverInit(peerConnectionParameters.audioDirection.toRtpTransceiverDirection(), listOf(streamId))
        )
    }

    /**
     * Sets an audio track to a transceiver, so that the audio track which had been created before is added to the [org.webrtc.PeerConnection].
     */
    private fun setSenderAudioTrack() {
        Logger.d("${tag()} setSenderAudioTrack() audioTransceiver: $audioTransceiver")
        if (isClosed()) {
            Logger.d("${tag()} setSenderAudioTrack() PeerConnection is disposed.")
            return
        }
        // A receive-only direction sends nothing, so no track is attached.
        if (peerConnectionParameters.audioDirection == Direction.RECV_ONLY) {
            return
        }
        val audioSender = audioTransceiver?.sender ?: return
        // Skips setTrack when the sender already holds this track, so createOffer and createAnswer
        // can call this repeatedly.
        if (audioSender.track() == localAudioTrack) {
            Logger.d("${tag()} setSenderAudioTrack() already set.")
            return
        }
        Logger.d("${tag()} setSenderAudioTrack() result: ${audioSender.setTrack(localAudioTrack, true)}")
    }

    /**
     * Sets a video track to a transceiver, so that the video track which had been created before is added to the [org.webrtc.PeerConnection].
     */
    private fun setSenderVideoTrack() {
        Logger.d("${tag()} setSenderVideoTrack() isVideoCall: $isVideoCall, videoTransceiver: $videoTransceiver, localVideoTrack: $localVideoTrack")
        if (isClosed()) {
            Logger.d("${tag()} setSenderVideoTrack() PeerConnection is disposed.")
            return
        }
        // Non-video calls and receive-only video leave the sender without a track.
        if (!isVideoCall) return
        if (peerConnectionParameters.videoDirection == Direction.RECV_ONLY) {
            return
        }
        val videoSender = videoTransceiver?.sender ?: return
        if (videoSender.track() == localVideoTrack) {
            Logger.d("${tag()} setSenderVideoTrack() already set.")
            return
        }
        Logger.d("${tag()} setSenderVideoTrack() result: ${videoSender.setTrack(localVideoTrack, true)}")
    }

    /**
     * Creates an [AudioTrack] with an [AudioSource] instance from a [PeerConnectionFactory] instance.
     */
    private fun createAudioTrack(): AudioTrack? {
        Logger.d("${tag()} createAudioTrack()")
        // The source is kept in a field only so closeInternal can dispose it; the new track starts
        // in the current isAudioEnabled state.
        audioSource = factory.createAudioSource(getAudioConstraints())
        return factory.createAudioTrack(UUID.randomUUID().toString(), audioSource).also {
            it?.setEnabled(isAudioEnabled)
        }
    }

    /**
     * Initializes a [VideoCapturer] object.
     */
    private fun initialize(capturer: VideoCapturer) {
        Logger.d("${tag()} VideoCapturer.initialize(videoCapturer: $capturer) isVideoCall: $isVideoCall")
        if (!isVideoCall) {
            return
        }
        // Binds the capturer to the current SurfaceTextureHelper and the video source's observer,
        // so captured frames reach videoSource; the setter recreates the helper before calling
        // this.
        capturer.initialize(surfaceTextureHelper, appContext, videoSource?.capturerObserver)
    }

    /**
     * Gets the [VideoEncoderFactory] used by the internal VideoEncoder.
     */
    private fun createVideoEncoderFactory(): VideoEncoderFactory {
        // The high profile flag is on only when the codec parameter is exactly "H264 High";
        // without hardware acceleration the software factory is used and the flag is unused.
        val enableH264HiProfile = "H264 High" == peerConnectionParameters.videoCodec
        return if (peerConnectionParameters.videoCodecHwAcceleration) {
            DefaultVideoEncoderFactory(
                eglBase.eglBaseContext,
                true /* enableIntelVp8Encoder */,
                enableH264HiProfile
            )
        } else {
            SoftwareVideoEncoderFactory()
        };
    }

    /**
     * Gets the [VideoDecoderFactory] used by the internal VideoDecoder.
     */
    private fun createVideoDecoderFactory(): VideoDecoderFactory {
        // Decoding follows the same hardware switch as encoding, sharing the EGL context with the
        // renderers.
        return if (peerConnectionParameters.videoCodecHwAcceleration) {
            DefaultVideoDecoderFactory(eglBase.eglBaseContext)
        } else {
            SoftwareVideoDecoderFactory()
        }
    }

    /**
     * Every record and playback error callback from the device module goes to reportError as an
     * audio error, which is forwarded each time and never blocks the connection.
     */
    private fun createJavaAudioDevice(): AudioDeviceModule {
        // Set audio record error callbacks.
        val audioRecordErrorCallback = object : JavaAudioDeviceModule.AudioRecordErrorCallback {
            override fun onWebRtcAudioRecordInitError(errorMessage: String) {
                reportError(errorMessage, true /* isAudioError */)
            }

            override fun onWebRtcAudioRecordStartError(
                errorCode: JavaAudioDeviceModule.AudioRecordStartErrorCode,
                errorMessage: String
            ) {
                reportError(errorMessage, true /* isAudioError */)
            }

            override fun onWebRtcAudioRecordError(errorMessage: String) {
                reportError(errorMessage, true /* isAudioError */)
            }
        }

        // Set audio track error callbacks.
        val audioTrackErrorCallback = object : JavaAudioDeviceModule.AudioTrackErrorCallback {
            override fun onWebRtcAudioTrackInitError(errorMessage: String) {
                reportError(errorMessage, true /* isAudioError */)
            }

            override fun onWebRtcAudioTrackStartError(
                errorCode: JavaAudioDeviceModule.AudioTrackStartErrorCode,
                errorMessage: String
            ) {
                reportError(errorMessage, true /* isAudioError */)
            }

            override fun onWebRtcAudioTrackError(errorMessage: String) {
                reportError(errorMessage, true /* isAudioError */)
            }
        }

        // Hardware echo cancelling and noise suppression are on unless the parameters disable
        // them; both sample callbacks receive local and remote audio samples.
        return JavaAudioDeviceModule.builder(appContext)
            .setUseHardwareAcousticEchoCanceler(!peerConnectionParameters.disableBuiltInAEC)
            .setUseHardwareNoiseSuppressor(!peerConnectionParameters.disableBuiltInNS)
            .setAudioRecordErrorCallback(audioRecordErrorCallback)
            .setAudioTrackErrorCallback(audioTrackErrorCallback)
            .setAudioSource(SendBirdCall.Options.preferredAudioSource)
            .setSamplesReadyCallback(localSamplesReadyCallback)
            .setRemoteSamplesReadyCallback(remoteSamplesReadyCallback)
            .createAudioDeviceModule()
    }

    /**
     * Shared by init, which passes no ICE servers and ALL, and by setConfiguration, which supplies
     * the real servers and policy.
     */
    private fun createRTCConfiguration(
        iceServers: List<org.webrtc.PeerConnection.IceServer>,
        transportPolicy: TransportPolicy?
    ): org.webrtc.PeerConnection.RTCConfiguration {
        val rtcConfig = org.webrtc.PeerConnection.RTCConfiguration(iceServers)
        rtcConfig.tcpCandidatePolicy = org.webrtc.PeerConnection.TcpCandidatePolicy.DISABLED
        rtcConfig.bundlePolicy = org.webrtc.PeerConnection.BundlePolicy.BALANCED
        rtcConfig.rtcpMuxPolicy = org.webrtc.PeerConnection.RtcpMuxPolicy.REQUIRE
        rtcConfig.continualGatheringPolicy = org.webrtc.PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY

        // Using ECDSA instead of using RSA.
        rtcConfig.keyType = org.webrtc.PeerConnection.KeyType.ECDSA
        rtcConfig.sdpSemantics = org.webrtc.PeerConnection.SdpSemantics.UNIFIED_PLAN
        // A null policy, or any value other than ALL or RELAY, leaves iceTransportsType at the
        // library default.
        if (transportPolicy == TransportPolicy.ALL) {
            rtcConfig.iceTransportsType = org.webrtc.PeerConnection.IceTransportsType.ALL
        } else if (transportPolicy == TransportPolicy.RELAY) {
            rtcConfig.iceTransportsType = org.webrtc.PeerConnection.IceTransportsType.RELAY
        }
        return rtcConfig
    }

    /**
     * Creates the audio constraints, turning off audio processing when it is disabled in the parameters.
     */
    private fun getAudioConstraints(): MediaConstraints {
        val audioConstraints = MediaConstraints()
        // With noAudioProcessing set, echo cancelling, gain control, high-pass filtering and noise
        // suppression are turned off through mandatory constraints; otherwise the constraints are
        // empty.
        if (peerConnectionParameters.noAudioProcessing) {
            audioConstraints.mandatory.add(MediaConstraints.KeyValuePair("googEchoCancellation", "false"))
            audioConstraints.mandatory.add(MediaConstraints.KeyValuePair("googAutoGainControl", "false"))
            audioConstraints.mandatory.add(MediaConstraints.KeyValuePair("googHighpassFilter", "false"))
            audioConstraints.mandatory.add(MediaConstraints.KeyValuePair("googNoiseSuppression", "false"))
        }
        return audioConstraints
    }

    /**
     * Posted so the latch is read and written on the executor; the callers come from WebRTC and
     * audio threads.
     */
    private fun reportError(error: String, isAudioError: Boolean) {
        runOnSingleThreadPool {
            if (isAudioError) events.onPeerConnectionAudioError(error)
            else {
                // Only the first non-audio error reaches events; later ones are dropped, and the
                // latch is never reset.
                if (!isErrorOccurred) {
                    isErrorOccurred = true
                    events.onPeerConnectionError(error)
                }
            }
        }
    }

    /**
     * Runs once per connection: after the first drain the queue is null and later calls do
     * nothing.
     */
    private fun drainCandidates() {
        queuedRemoteCandidates?.let { queuedRemoteCandidates ->
            for (candidate in queuedRemoteCandidates) {
                peerConnection?.addIceCandidate(candidate)
            }
            this@PeerConnection.queuedRemoteCandidates = null
        }
    }

    /**
     * Closes the [PeerConnection].
     */
    fun close() {
        // Teardown is queued, so anything queued earlier still runs first against the open
        // connection.
        Logger.v("${tag()} close()")
        runOnSingleThreadPool {
            closeInternal()
        }
    }

    /**
     * Mutes local sending and remote playback by disabling tracks only; isAudioEnabled and
     * isVideoEnabled are not changed, so unhold is given the states to restore.
     */
    fun hold() {
        if (isClosed()) return
        runOnSingleThreadPool {
            if (isClosed()) return@runOnSingleThreadPool
            localAudioTrack?.setEnabled(false)
            localVideoTrack?.setEnabled(false)
            // Receiver tracks exist only after the transceivers were added or taken from the
            // remote offer; before that these calls do nothing.
            audioTransceiver?.receiver?.track()?.setEnabled(false)
            videoTransceiver?.receiver?.track()?.setEnabled(false)
        }
    }

    /**
     * Local tracks return to the given states, while remote tracks are always enabled again.
     */
    fun unhold(audioEnabled: Boolean, videoEnabled: Boolean) {
        if (isClosed()) return
        runOnSingleThreadPool {
            if (isClosed()) return@runOnSingleThreadPool
            localAudioTrack?.setEnabled(audioEnabled)
            localVideoTrack?.setEnabled(videoEnabled)
            audioTransceiver?.receiver?.track()?.setEnabled(true)
            videoTransceiver?.receiver?.track()?.setEnabled(true)
        }
    }

    /**
     * Treats the connection as closed when close has finished, when the native connection is null,
     * or when the native state is CLOSED, so posted work bails out in any of these cases.
     */
    private fun isClosed() : Boolean {
        val isClosed = this.isClosed
                || peerConnection == null
                || peerConnection?.connectionState() == org.webrtc.PeerConnection.PeerConnectionState.CLOSED
        if (isClosed) {
            Logger.v("PeerConnection is closed.")
        }
        return isClosed
    }

    private fun closeInternal() {
        Logger.v("${tag()} closeInternal() isClosed: $isClosed")
        // Uses the flag rather than isClosed(), so a connection that reports CLOSED natively is
        // still disposed once, while a second close does nothing.
        if (isClosed) return
        // Matches the increment in init; the flag check above keeps it to one decrement per
        // instance.
        Constants.peerConnectionCounter.decrementAndGet()
        peerConnection?.dispose()
        peerConnection = null
        audioSource?.dispose()
        audioSource = null
        try {
            videoCapturer?.stopCapture()
        } catch (e: InterruptedException) { }
        isVideoSourceStopped = true
        // For video calls this runs the setter, which stops and disposes the capturer; for audio
        // calls the setter returns before changing anything.
        videoCapturer = null
        videoSource?.dispose()
        videoSource = null
        surfaceTextureHelper?.dispose()
        surfaceTextureHelper = null
        // The factory and EGL base are owned by this instance and are released only after the
        // connection, sources and helper that use them.
        factory.dispose()
        eglBase.release()
        events.onPeerConnectionClosed()
        PeerConnectionFactory.stopInternalTracingCapture()
        PeerConnectionFactory.shutdownInternalTracer()
        // Later posted work is rejected and runs on the caller's thread, where isClosed() stops
        // it.
        executor.shutdown()
        // Set last, so the teardown steps above still see the connection as open.
        isClosed = true
        Logger.v("${tag()} closeInternal() finished.")
    }

    private fun tag() =
        "[PeerConnection][isInitiator: $isInitiator][audio: ${peerConnectionParameters.audioDirection}][video: ${peerConnectionParameters.videoDirection}][$this]"

    /**
     * RejectedExecutionException comes from a shut-down executor; running inline makes sure late
     * callbacks such as getStats still answer.
     */
    private fun runOnSingleThreadPool(action: () -> Unit) {
        try {
            executor.execute { action() }
        } catch (e: RejectedExecutionException) {
            action()
        }
    }

    /**
     * Native library loader for the factory: delegates to NativeLibLoader and reports false for
     * any Exception instead of throwing.
     */
    private class ReLinkerLibraryLoader(val context: Context) : NativeLibraryLoader {
        override fun load(libName: String) : Boolean {
            return try {
                NativeLibLoader.loadLibrary(context, libName)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Runs after all property initializers above it, so the executor, observers, stream id, flags
     * and resolution already exist when the factory and connection are built.
     */
    init {
        Constants.peerConnectionCounter.incrementAndGet()
        Logger.d("${tag()} init(audioDirection: ${peerConnectionParameters.audioDirection}, videoDirection: ${peerConnectionParameters.videoDirection})")

        // Only the exact audio codec string "ISAC" turns on ISAC preference for both local and
        // remote descriptions.
        isPreferIsac = peerConnectionParameters.audioCodec == "ISAC"

        // Create peer connection factory.
        val fieldTrials = getFieldTrials(peerConnectionParameters)
        // Global initialization with the field trials from the parameters and the internal tracer
        // on; closeInternal stops and shuts down that tracer.
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(appContext)
                .setNativeLibraryLoader(ReLinkerLibraryLoader(appContext))
                .setFieldTrials(fieldTrials)
                .setEnableInternalTracer(true)
                .createInitializationOptions()
        )
        val audioDeviceModule = createJavaAudioDevice()
        val factoryOptions = PeerConnectionFactory.Options()
        val factoryBuilder = PeerConnectionFactory.builder()
            .setOptions(factoryOptions)
            .setAudioDeviceModule(audioDeviceModule)
            .setVideoEncoderFactory(createVideoEncoderFactory())
            .setVideoDecoderFactory(createVideoDecoderFactory())
        factory = factoryBuilder.createPeerConnectionFactory()
        // The factory holds its own reference to the audio device module, so the local reference
        // is released right after the factory is built.
        audioDeviceModule.release()

        // Created with no ICE servers; setConfiguration must supply the servers and the real
        // transport policy before candidates can use them.
        peerConnection = factory.createPeerConnection(
            createRTCConfiguration(emptyList(), TransportPolicy.ALL),
            pcObserver
        )
        // The answerer adds no transceivers here and takes them from the remote offer in
        // setRemoteDescription instead.
        if (isInitiator) {
            addTransceivers()
        }

        // The video track starts in the isVideoEnabled state with every local sink attached;
        // capture is not started here, only initialized.
        if (isVideoCall) {
            videoSource = factory.createVideoSource(videoCapturer?.isScreencast() ?: false)
            localVideoTrack = factory.createVideoTrack(UUID.randomUUID().toString(), videoSource).apply {
                setEnabled(isVideoEnabled)
                localVideoSinks.forEach { localVideoSink ->
                    addSink(localVideoSink)
                }
            }
            surfaceTextureHelper = SurfaceTextureHelper.create(
                "CaptureThread",
                eglBase.eglBaseContext
            )
            // Uses the helper created just above, so the capturer is bound before any
            // startVideoCapturer call.
            videoCapturer?.let { videoCapturer -> initialize(videoCapturer) }
        } else {
            videoSource = null
            localVideoTrack = null
            surfaceTextureHelper = null
        }

        // Created last for both call types, starting in the isAudioEnabled state; it is attached
        // to a sender only when an offer or answer is created.
        localAudioTrack = createAudioTrack()
    }
}
