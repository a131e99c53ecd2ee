/*
 * Wraps a WebRTC PeerConnection for one call. The constructor builds the camera capturer and the
 * PeerConnection, which is given fixed proxy sinks for local and remote audio and video; views and
 * the recorder are attached later by changing the proxies' targets. State-machine calls (offer,
 * remote descriptions, ICE events, close) are submitted to a single-thread executor, so they run
 * one at a time against currentState. When ICE servers are required, remote signaling is held in
 * signalingQueue until setConfiguration replays it. PeerConnectionEventsImpl receives the
 * PeerConnection's callbacks: it forwards signaling to peerConnectionClientEvent and routes
 * connection events to the current state.
 */
package com.sendbird.calls.internal.pc

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.media.projection.MediaProjection
import com.sendbird.calls.AudioDevice
import com.sendbird.calls.CallOptions
import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.SendBirdVideoView
import com.sendbird.calls.VideoDevice
import com.sendbird.calls.handler.CaptureVideoViewHandler
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.internal.model.TransportPolicy
import com.sendbird.calls.internal.pc.state.PeerConnectionClosedState
import com.sendbird.calls.internal.pc.state.PeerConnectionIdleState
import com.sendbird.calls.internal.pc.state.PeerConnectionState
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.isVideoCallRequired
import com.sendbird.calls.internal.util.toLogFormat
import app.location.AudioManagerEvents
import app.location.RecordingEventListener
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.roundToInt
import org.webrtc.EglBase
import org.webrtc.EglRenderer
import org.webrtc.IceCandidate
import org.webrtc.RtpParameters
import org.webrtc.ScreenCapturerAndroid
import org.webrtc.SessionDescription
import org.webrtc.Size
import org.webrtc.StatsReport
import org.webrtc.VideoCapturer
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * The constructor flags are fixed for the client's lifetime. They decide whether a camera capturer
 * is built, whether signaling waits for ICE servers, and which audio and video directions go into
 * the PeerConnection parameters.
 */
internal open class PeerConnectionClient(
    private val context: Context,
    private val isVideoCall: Boolean,
    internal val isInitiator: Boolean,
    internal var status: PeerConnectionClientStatus,
    internal var peerConnectionId: String? = null,
    base: EglBase? = null,
    private val isIceServerRequired: Boolean = true,
    internal val useIceRestart: Boolean = true,
    internal val audioDirection: Direction = Direction.SEND_RECV,
    internal val videoDirection: Direction = Direction.SEND_RECV,
) {

    /**
     * Stored by setCallOptions. resumeVideoCapturer reads frontCamera from it and falls back to
     * true while no options have been set.
     */
    private var callOptions: CallOptions? = null
    internal val cameraManager: CameraManager

    /**
     * Created only by startAudioManager and cleared by stopAudioManager. While it is null, the
     * device queries return null or an empty set, and selectAudioDevice returns false.
     */
    private var audioManager: AppRTCAudioManager? = null
    /**
     * Set to true once, by the first setConfiguration call, and only when isIceServerRequired.
     * Until then remote signaling is queued instead of applied.
     */
    private var isIceServerSet = false

    /**
     * With a base, the new EglBase shares the base's context; without one, a standalone context is
     * created. Every view and the recorder's encoders are initialised with this context.
     */
    internal val eglBase: EglBase = base?.let { EglBase.create(base.eglBaseContext) } ?: EglBase.create()

    val peerConnection: PeerConnection

    // Signaling received before the ICE servers are configured; remote descriptions go ahead of candidates.
    private val signalingQueue = mutableListOf<Runnable>()
    /**
     * Replaced only through changeState. Every event that drives the state machine reaches it on
     * stateExecutor.
     */
    internal var currentState: PeerConnectionState = PeerConnectionIdleState()
        private set
    /**
     * A single thread, so state methods never overlap and run in submission order.
     */
    private val stateExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    internal val peerConnectionEventsImpl = PeerConnectionEventsImpl()
    internal var peerConnectionClientEvent: PeerConnectionClientEvent? = null

    /**
     * Display proxies and recording proxies are handed to the PeerConnection once, at
     * construction. Later views, swaps and recordings only retarget these objects. The true
     * argument marks the remote side.
     */
    internal val remoteProxyVideoSink = ProxyVideoSink(true)
    private val localProxyVideoSink = ProxyVideoSink(false)
    private val remoteVideoRecordingProxy = ProxyVideoSink(true)
    private val localVideoRecordingProxy = ProxyVideoSink(false)
    private val remoteAudioRecordingProxy = ProxyAudioSamplesReadyCallback(true)
    private val localAudioRecordingProxy = ProxyAudioSamplesReadyCallback(false)
    internal var localVideoView: SendBirdVideoView? = null
    internal var remoteVideoView: SendBirdVideoView? = null

    /**
     * Read by setSwappedFeeds to decide which proxy feeds which view; reset to false by close.
     */
    private var isSwappedFeeds = false

    internal val isClosed get() = currentState is PeerConnectionClosedState

    init {
        Logger.d("[PeerConnectionClient] init()")
        cameraManager = CameraManager(context)

        // A capturer is built only for video calls that send video. The true argument fills the
        // slot that resumeVideoCapturer fills from callOptions.frontCamera.
        val videoCapturer = if (isVideoCall && videoDirection != Direction.RECV_ONLY) {
            cameraManager.createVideoCapturer(context, true)
        } else {
            null
        }

        val peerConnectionParameters = createPeerConnectionParameter()

        // The local and remote lists each hold a display proxy and a recording proxy, so both
        // receive the same frames.
        peerConnection = PeerConnection(
            isInitiator,
            context,
            eglBase,
            peerConnectionParameters,
            listOf(localProxyVideoSink, localVideoRecordingProxy),
            listOf(remoteProxyVideoSink, remoteVideoRecordingProxy),
            localAudioRecordingProxy,
            remoteAudioRecordingProxy,
            videoCapturer,
            peerConnectionEventsImpl
        )
        // When the camera disconnects, video is turned off as a non-local action and the capturer
        // is stopped, so no further frames are captured.
        cameraManager.setCameraDisconnectedListener {
            Logger.d("[PeerConnectionClient] onCameraDisconnectedListener()")
            peerConnection.setVideoEnabled(false, cameraManager.cameraState, false)
            peerConnection.stopVideoCapturer()
        }

        // No views exist yet, so this only clears the flag and points both display proxies at
        // null.
        setSwappedFeeds(false)
    }

    /**
     * Arguments are positional. Apart from isVideoCall and the two directions, every value is a
     * constant, so every client uses VP8 and OPUS.
     */
    private fun createPeerConnectionParameter(): PeerConnectionParameters {
        return PeerConnectionParameters(
            isVideoCall,
            0,
            "VP8",
            true,
            false,
            0,
            "OPUS",
            false,
            false,
            false,
            false,
            false,
            false,
            audioDirection,
            videoDirection
        )
    }

    /**
     * Whether an offer is actually produced is decided by the current state, on the state thread.
     */
    internal fun createOffer() {
        Logger.v("[PeerConnectionClient] createOffer()")
        stateExecutor.execute {
            currentState.createOffer(this)
        }
    }

    /**
     * An OFFER goes to setOffer; every other type goes to setAnswer. While waiting for ICE
     * servers, the description is inserted at the head of the queue so it runs before candidates
     * queued earlier. For example, queued [c1, c2] becomes [answer, c1, c2].
     */
    internal fun setRemoteDescription(sdp: SessionDescription) {
        Logger.v("[PeerConnectionClient] setRemoteDescription(${sdp.toLogFormat()}) isIceServerSet: $isIceServerSet")

        val runnable = Runnable {
            stateExecutor.execute {
                if (sdp.type == SessionDescription.Type.OFFER) {
                    currentState.setOffer(this@PeerConnectionClient, sdp)
                } else {
                    currentState.setAnswer(this@PeerConnectionClient, sdp)
                }
            }
        }

        // Apply now when ICE servers are not needed or have already been configured; otherwise
        // defer until setConfiguration.
        if (isIceServerRequired

            .not() || isIceServerSet) {
            runnable.run()
        } else {
            signalingQueue.add(0, runnable)
        }
    }

    /**
     * Candidates are appended to the queue, so their arrival order is kept among themselves, but
     * they run behind any queued description.
     */
    internal fun addRemoteIceCandidate(candidate: IceCandidate) {
        Logger.d("[PeerConnectionClient] addRemoteIceCandidate() isIceServerSet: $isIceServerSet")

        val runnable = Runnable {
            stateExecutor.execute {
                peerConnection.addRemoteIceCandidate(candidate)
            }
        }

        if (isIceServerRequired

            .not() || isIceServerSet) {
            runnable.run()
        } else {
            signalingQueue.add(runnable)
        }
    }

    /**
     * Removals share the queue with additions, so an add and a later remove of the same candidate
     * are replayed in that order.
     */
    internal fun removeRemoteIceCandidates(iceCandidates: Array<IceCandidate>) {
        Logger.d("[PeerConnectionClient] removeRemoteIceCandidates() isIceServerSet: $isIceServerSet")

        val runnable = Runnable {
            stateExecutor.execute {
                peerConnection.removeRemoteIceCandidates(iceCandidates)
            }
        }

        if (isIceServerRequired

            .not() || isIceServerSet) {
            runnable.run()
        } else {
            signalingQueue.add(runnable)
        }
    }

    /**
     * The configuration is applied before the queue is replayed, so deferred descriptions and
     * candidates meet the configured servers. Replay only submits work to stateExecutor, so it
     * does not block. Only the first call replays the queue; later calls just reconfigure.
     */
    internal fun setConfiguration(iceServers: List<org.webrtc.PeerConnection.IceServer>, transportPolicy: TransportPolicy) {
        Logger.d("[PeerConnectionClient] setConfiguration() ${signalingQueue.size}")
        peerConnection.setConfiguration(iceServers, transportPolicy)

        if (isIceServerRequired) {
            if (!isIceServerSet) {
                signalingQueue.forEach { it.run() }
                signalingQueue.clear()
                isIceServerSet = true
            }
        }
    }

    /**
     * A null argument is ignored and keeps the previous options. Output size and views are set
     * before video and audio are enabled, and the camera is switched last, only when one exists
     * (isFrontCamera is not null) and its facing differs from frontCamera.
     */
    fun setCallOptions(callOptions: CallOptions?) {
        callOptions ?: return
        this.callOptions = callOptions

        peerConnection.adaptVideoOutput(
            callOptions.videoWidth,
            callOptions.videoHeight,
            callOptions.videoFps
        )
        setLocalVideoView(callOptions.localVideoView)
        setRemoteVideoView(callOptions.remoteVideoView)
        setVideoEnabled(callOptions.videoEnabled, true)
        setAudioEnabled(callOptions.audioEnabled)
        if (cameraManager.isFrontCamera() != null && cameraManager.isFrontCamera() != callOptions.frontCamera) {
            cameraManager.switchCamera(null)
        }
    }

    /**
     * Only width and height are passed, so the frame rate set elsewhere is not given here.
     */
    fun setVideoResolution(resolution: Resolution) {
        Logger.d("[PeerConnectionClient] setVideoResolution(resolution: $resolution)")
        peerConnection.adaptVideoOutput(
            resolution.width,
            resolution.height
        )
    }

    /**
     * Passes the camera state along, and returns whatever the PeerConnection reports.
     */
    fun setVideoEnabled(enabled: Boolean, isLocalAction: Boolean): Boolean {
        return peerConnection.setVideoEnabled(enabled, cameraManager.cameraState, isLocalAction)
    }

    fun setAudioEnabled(enabled: Boolean): Boolean {
        return peerConnection.setAudioEnabled(enabled)
    }

    /**
     * Null detaches the proxy and releases the current view. If the given view is the current
     * remote view, it moves to local without re-initialising and the remote proxy is detached.
     * Otherwise the proxy is detached first so no frame reaches a view while it is released, and
     * the view is then initialised with this client's EGL context.
     */
    fun setLocalVideoView(localVideoView: SendBirdVideoView?) {
        Logger.d("[PeerConnectionClient] setLocalVideoView($localVideoView)")
        if (localVideoView == null) {
            localProxyVideoSink.setTarget(null)
            this.localVideoView?.release()
            this.localVideoView = null
            return
        }
        if (localVideoView === this.remoteVideoView) {
            this.localVideoView = localVideoView
            this.remoteVideoView = null
            remoteProxyVideoSink.setTarget(null)
        } else {
            localProxyVideoSink.setTarget(null)
            localVideoView.release()
            this.localVideoView?.release()
            this.localVideoView = localVideoView
            this.localVideoView?.init(eglBase.eglBaseContext, null)
        }
        // Mirroring applies only when the active camera faces front.
        setMirror(this.localVideoView, true)
        localProxyVideoSink.setTarget(this.localVideoView)

        // Attaching a view restarts capture if video is already enabled.
        if (peerConnection.isVideoEnabled) {
            peerConnection.startVideoCapturer()
        }
    }

    /**
     * Mirrors setLocalVideoView with the roles reversed. The remote view is never mirrored,
     * because setMirror with false always yields false.
     */
    fun setRemoteVideoView(remoteVideoView: SendBirdVideoView?) {
        Logger.d("[PeerConnectionClient] setRemoteVideoView($remoteVideoView)")
        if (remoteVideoView == null) {
            remoteProxyVideoSink.setTarget(null)
            this.remoteVideoView?.release()
            this.remoteVideoView = null
            return
        }
        if (remoteVideoView === this.localVideoView) {
            this.remoteVideoView = remoteVideoView
            this.localVideoView = null
            localProxyVideoSink.setTarget(null)
        } else {
            remoteProxyVideoSink.setTarget(null)
            remoteVideoView.release()
            this.remoteVideoView?.release()
            this.remoteVideoView = remoteVideoView
            this.remoteVideoView?.init(eglBase.eglBaseContext, null)
        }
        setMirror(this.remoteVideoView, false)
        remoteProxyVideoSink.setTarget(this.remoteVideoView)
    }

    /**
     * Prefers a capturer for the currently selected device. If none can be made, it creates one
     * from the stored frontCamera option. The new capturer replaces the PeerConnection's capturer
     * and is started.
     */
    fun resumeVideoCapturer() {
        val videoCapturer = cameraManager.createVideoCapturerWithCurrentDevice(context) ?: cameraManager.createVideoCapturer(context, this@PeerConnectionClient.callOptions?.frontCamera ?: true)
        peerConnection.videoCapturer = videoCapturer
        peerConnection.startVideoCapturer()
    }

    fun startVideoSource() {
        peerConnection.startVideoCapturer()
    }

    /**
     * With no view attached, the handler gets (null, null) right away. Otherwise the first
     * rendered frame, at full scale, cancels the timer and delivers its bitmap. Handlers always
     * run through SendBirdCall.runOnThreadOption.
     */
    fun captureVideoView(isLocal: Boolean, handler: CaptureVideoViewHandler?) {
        val videoView = if (isLocal) localVideoView else remoteVideoView

        if (videoView == null) {
            SendBirdCall.runOnThreadOption {
                handler?.onCaptured(null, null)
            }
            return
        }

        // Nullable so the frame listener can cancel the timer and drop its reference after the
        // first frame.
        var timer: Timer? = Timer()
        val frameListener = EglRenderer.FrameListener { bitmap ->
            timer?.cancel()
            timer = null
            SendBirdCall.runOnThreadOption {
                handler?.onCaptured(bitmap, null)
            }
        }
        videoView.addFrameListener(frameListener, 1f)

        // Gives up if no frame arrives within a second.
        timer?.schedule(
            object : TimerTask() {
                override fun run() {
                    videoView.removeFrameListener(frameListener)
                    SendBirdCall.runOnThreadOption {
                        handler?.onCaptured(null, null)
                    }
                }
            },
            1000L,
        )
    }

    /**
     * After a successful or failed switch, mirroring is reapplied to the local view, since the
     * facing may have changed. A call that is not a video call gets the exception for code 1800401
     * without touching the camera.
     */
    fun switchCamera(device: VideoDevice?, handler: CompletionHandler?) {
        if (peerConnection.isVideoCall) {
            cameraManager.switchCamera(device) { e ->
                setMirror(localVideoView, true)
                handler?.onResult(e)
            }
        } else {
            handler?.onResult(SendBirdException.getSendBirdException(1800401))
        }
    }

    /**
     * Same as the device overload, but the camera manager picks the next camera.
     */
    fun switchCamera(handler: CompletionHandler?) {
        if (peerConnection.isVideoCall) {
            cameraManager.switchCamera { e ->
                setMirror(localVideoView, true)
                handler?.onResult(e)
            }
        } else {
            handler?.onResult(SendBirdException.getSendBirdException(1800401))
        }
    }

    /**
     * Captures the whole display at its pixel size. MAINTAIN_RESOLUTION makes WebRTC drop frame
     * rate rather than resolution when bandwidth is short. The camera manager's capturer is
     * invalidated after the screen capturer takes over. Success is reported synchronously with
     * null; a call that is not a video call gets code 1800620.
     */
    fun startScreenShare(mediaProjectionPermissionResultData: Intent, handler: CompletionHandler?) {
        if (peerConnection.isVideoCall) {
            val mediaProjectionCallback = object : MediaProjection.Callback() {}
            val screenCapturerAndroid = ScreenCapturerAndroid(mediaProjectionPermissionResultData, mediaProjectionCallback)
            val windowSize = getWindowSize()
            peerConnection.resolution = Resolution.Companion.`customResolution$calls_release`(windowSize.width, windowSize.height)
            peerConnection.adaptVideoOutput(windowSize.width, windowSize.height)
            peerConnection.setDegradationPreference(RtpParameters.DegradationPreference.MAINTAIN_RESOLUTION)
            peerConnection.videoCapturer = screenCapturerAndroid
            cameraManager.invalidateCapturer()
            handler?.onResult(null)
        } else {
            handler?.onResult(SendBirdException.getSendBirdException(1800620))
        }
    }

    /**
     * Restores the default resolution, the default output size and BALANCED degradation, and then
     * puts a new camera capturer back in place of the screen capturer.
     */
    fun stopScreenShare() {
        peerConnection.resolution = DEFAULT_RESOLUTION
        peerConnection.adaptVideoOutput()
        peerConnection.setDegradationPreference(RtpParameters.DegradationPreference.BALANCED)
        peerConnection.videoCapturer = cameraManager.createVideoCapturer(context, true)
    }

    /**
     * The recorder's sinks are attached before its encoders are initialised, using the default
     * size unless the recording type needs video and the chosen sink has already seen a frame.
     * LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO sizes from the local sink; every other video type sizes
     * from the remote sink.
     */
    fun startRecording(callId: String, recordingOptions: RecordingOptions, recordingListener: RecordingEventListener?): Recorder {
        val recorder = Recorder(callId, recordingOptions)
        recorder.setRecordingListener(recordingListener)
        setRecorderEventListeners(recorder)

        var videoWidth = DEFAULT_RESOLUTION.width
        var videoHeight = DEFAULT_RESOLUTION.height

        if (recordingOptions.recordingType.isVideoCallRequired()) {
            val eventListener = if (recordingOptions.recordingType == RecordingOptions.RecordingType.LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO) localProxyVideoSink else remoteProxyVideoSink
            // A null ratio (no frame yet) or a zero ratio keeps the default size.
            eventListener.whRatio?.takeIf { it != 0.0 }?.let {
                // Longer side follows the sink's aspect ratio, rounded to a multiple of 10.
                val maxWidth = (max(DEFAULT_RESOLUTION.height * it, DEFAULT_RESOLUTION.height / it) / 10.0).roundToInt() * 10
                if (it < 1.0) {
                    videoWidth = DEFAULT_RESOLUTION.height
                    videoHeight = maxWidth
                } else {
                    videoWidth = maxWidth
                    videoHeight = DEFAULT_RESOLUTION.height
                }
            }
        }

        // The encoders share this client's EGL context.
        recorder.`initEncoders$calls_release`(eglBase.eglBaseContext, videoWidth, videoHeight)
        return recorder
    }


    /**
     * Only detaches the four recording proxies; the recorder itself is not stopped here.
     */
    fun stopRecording() {
        localAudioRecordingProxy.setTarget(null)
        localVideoRecordingProxy.setTarget(null)
        remoteAudioRecordingProxy.setTarget(null)
        remoteVideoRecordingProxy.setTarget(null)
    }

    /**
     * Retargets all four recording proxies to this recorder. A later setRemoteSamplesReadyCallback
     * replaces the remote audio target set here.
     */
    fun setRecorderEventListeners(recorder: Recorder) {
        localAudioRecordingProxy.setTarget(recorder.getLocalAudioSamplesReadyCallback())
        localVideoRecordingProxy.setTarget(recorder.getLocalVideoSink())
        remoteAudioRecordingProxy.setTarget(recorder.getRemoteAudioSamplesReadyCallback())
        remoteVideoRecordingProxy.setTarget(recorder.getRemoteVideoSink())
    }

    /**
     * Runs only once until stopAudioManager. A second call ignores its new speakerOn and events
     * arguments.
     */
    fun startAudioManager(speakerOn: Boolean, audioManagerEvents: AudioManagerEvents) {
        Logger.v("[PeerConnectionClient] startAudioManager()")
        if (audioManager == null) {
            audioManager = AppRTCAudioManager.create(context, speakerOn)
            audioManager?.start(audioManagerEvents)
        }
    }

    fun getCurrentAudioDevice(): AudioDevice? {
        return audioManager?.selectedAudioDevice
    }

    fun getAvailableAudioDevices(): Set<AudioDevice> {
        return audioManager?.getAudioDevices() ?: setOf()
    }

    fun getCurrentVideoDevice(): VideoDevice? {
        return cameraManager.currentVideoDevice
    }

    fun getAvailableVideoDevices(): List<VideoDevice> {
        return cameraManager.videoDevices
    }

    /**
     * Before selecting, the default device is set to speakerphone for a speakerphone request and
     * to earpiece for any other. The final result comes from the audio manager.
     */
    fun selectAudioDevice(audioDevice: AudioDevice): Boolean {
        if (audioManager == null) {
            return false
        }
        Logger.v("[PeerConnectionClient] selectAudioDevice ${audioManager?.getAudioDevices()}")
        if (audioDevice == AudioDevice.SPEAKERPHONE) {
            audioManager?.setDefaultAudioDeviceWithoutUpdate(AudioDevice.SPEAKERPHONE)
        } else {
            audioManager?.setDefaultAudioDeviceWithoutUpdate(AudioDevice.EARPIECE)
        }
        return audioManager?.selectAudioDevice(audioDevice) ?: false
    }

    /**
     * Views are detached and released on the caller's thread. The state's close is queued behind
     * any pending state work. The audio manager is left running until stopAudioManager.
     */
    fun close() {
        Logger.d("[PeerConnectionClient] close()")
        status = PeerConnectionClientStatus.INACTIVE

        isSwappedFeeds = false

        localProxyVideoSink.setTarget(null)
        remoteProxyVideoSink.setTarget(null)

        localVideoView?.release()
        localVideoView = null

        remoteVideoView?.release()
        remoteVideoView = null

        stateExecutor.execute {
            currentState.close(this)
        }
    }

    fun stopAudioManager() {
        audioManager?.stop()
        audioManager = null
    }

    fun startBluetoothManager() {
        audioManager?.startBluetoothManager()
    }

    /**
     * For video calls, remote frames are dropped by the proxy until unhold.
     */
    internal fun hold() {
        peerConnection.hold()
        if (isVideoCall) {
            remoteProxyVideoSink.hold()
        }
    }

    /**
     * For video calls, remote frames flow again and a fresh capturer is built and started.
     */
    internal fun unhold(enableAudio: Boolean, enableVideo: Boolean) {
        peerConnection.unhold(enableAudio, enableVideo)
        if (isVideoCall) {
            remoteProxyVideoSink.unhold()
            resumeVideoCapturer()
        }
    }

    /**
     * A state with the same stateName as the current one is ignored, so onDestroy and onCreate run
     * only on a real change, and always in that order under the client's lock.
     */
    internal fun changeState(nextState: PeerConnectionState) {
        synchronized(this) {
            Logger.d("[PeerConnectionClient] changeState() ${currentState.stateName} => ${nextState.stateName}")
            if (currentState.stateName != nextState.stateName) {
                currentState.onDestroy(this)
                currentState = nextState
                nextState.onCreate(this)
            }
        }
    }

    /**
     * When swapped, local frames go to the remote view and remote frames to the local view;
     * mirroring follows whichever view shows local video.
     */
    private fun setSwappedFeeds(isSwappedFeeds: Boolean) {
        this.isSwappedFeeds = isSwappedFeeds

        localVideoView?.let { setMirror(it, !this.isSwappedFeeds) }
        remoteVideoView?.let { setMirror(it, this.isSwappedFeeds) }

        localProxyVideoSink.setTarget(
            if (this.isSwappedFeeds) {
                remoteVideoView
            } else
                localVideoView
        )
        remoteProxyVideoSink.setTarget(
            if (this.isSwappedFeeds) {
                localVideoView
            } else
                remoteVideoView
        )
    }

    /**
     * A null camera facing counts as not front, so the view is not mirrored.
     */
    private fun setMirror(view: SendBirdVideoView?, mirror: Boolean) {
        val isFrontCamera = cameraManager.isFrontCamera()
        val shouldMirror = mirror && isFrontCamera == true
        Logger.v("[PeerConnectionClient] setMirror(mirror: $shouldMirror) => isFrontCamera: $isFrontCamera")
        view?.setMirror(shouldMirror)
    }

    /**
     * Full display size in pixels, taken from system resources rather than the client's context.
     */
    private fun getWindowSize(): Size {
        return Resources.getSystem().displayMetrics.let {
            Size(it.widthPixels, it.heightPixels)
        }
    }

    /**
     * Replaces the capturer directly; null is passed through unchanged.
     */
    fun setCustomVideoCapturer(videoCapturer: VideoCapturer?) {
        Logger.d("[PeerConnectionClient] setCustomVideoCapturer $videoCapturer")
        peerConnection.videoCapturer = videoCapturer
    }

    /**
     * Installs a wrapper even for a null callback, and that wrapper then does nothing. This
     * displaces any remote audio target set by setRecorderEventListeners.
     */
    internal fun setRemoteSamplesReadyCallback(callback: JavaAudioDeviceModule.SamplesReadyCallback?) {
        remoteAudioRecordingProxy.setTarget {
            callback?.onWebRtcAudioRecordSamplesReady(it)
        }
    }

    internal fun isAudioTrackEnabled(): Boolean {
        return peerConnection.isAudioTrackEnabled
    }

    internal fun isVideoTrackEnabled(): Boolean {
        return peerConnection.isVideoTrackEnabled
    }

    /**
     * Signaling and error callbacks go straight to peerConnectionClientEvent on the calling
     * thread. ICE connected, disconnected and failed, and closed go through stateExecutor to the
     * current state. The remaining callbacks only log.
     */
    inner class PeerConnectionEventsImpl : PeerConnectionEvents {
        override fun onLocalDescription(isInitiator: Boolean, description: SessionDescription?) {
            Logger.v("[PeerConnectionClient] onLocalDescription(isInitiator: $isInitiator, ${description?.toLogFormat()})")
            // A null description is dropped and never forwarded.
            description?.let { peerConnectionClientEvent?.onLocalDescription(isInitiator, it) }
        }

        override fun onIceCandidate(candidate: IceCandidate) {
            Logger.d("[PeerConnectionClient] onIceCandidate(${candidate.toLogFormat()})")
            peerConnectionClientEvent?.onIceCandidate(candidate)
        }

        override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>) {
            // A limit of -1 means every candidate is logged and none are truncated.
            Logger.d("[PeerConnectionClient] onIceCandidatesRemoved(candidate: ${candidates.joinToString(prefix = "", postfix = "", limit = -1, truncated = "...", transform = { it.toLogFormat() })})")
            peerConnectionClientEvent?.onIceCandidatesRemoved(candidates)
        }

        override fun onIceConnected() {
            Logger.d("[PeerConnectionClient] onIceConnected()")
            stateExecutor.execute {
                currentState.onIceConnected(this@PeerConnectionClient)
            }
        }

        override fun onIceDisconnected() {
            Logger.d("[PeerConnectionClient] onIceDisconnected()")
            stateExecutor.execute {
                currentState.onIceDisconnected(this@PeerConnectionClient)
            }
        }

        override fun onIceFailed() {
            Logger.d("[PeerConnectionClient] onIceFailed()")
            stateExecutor.execute {
                currentState.onIceFailed(this@PeerConnectionClient)
            }
        }

        override fun onConnected() {
            Logger.d("[PeerConnectionClient] onConnected()")
        }

        override fun onDisconnected() {
            Logger.d("[PeerConnectionClient] onDisconnected()")
        }

        override fun onFailed() {
            Logger.d("[PeerConnectionClient] onFailed()")
        }

        override fun onPeerConnectionClosed() {
            Logger.d("[PeerConnectionClient] onPeerConnectionClosed()")
            stateExecutor.execute {
                currentState.onPeerConnectionClosed(this@PeerConnectionClient)
            }
        }

        override fun onPeerConnectionStatsReady(reports: Array<StatsReport>) {
            Logger.d("[PeerConnectionClient] onPeerConnectionStatsReady(reports: $reports)")
        }

        override fun onPeerConnectionError(description: String) {
            Logger.d("[PeerConnectionClient] onPeerConnectionError(description: $description)")
            peerConnectionClientEvent?.onPeerConnectionError(description)
        }

        override fun onPeerConnectionAudioError(description: String) {
            Logger.d("[PeerConnectionClient] onPeerConnectionAudioError(description: $description)")
        }

        override fun onLocalVideoSettingsChanged() {
            Logger.d("[PeerConnectionClient] onLocalVideoSettingsChanged()")
            peerConnectionClientEvent?.onLocalVideoSettingsChanged()
        }
    }

    /**
     * Forwards audio samples under a lock, so setTarget cannot swap the target in the middle of a
     * delivery. Only the remote proxy logs its first packet, once.
     */
    private class ProxyAudioSamplesReadyCallback(val isRemote: Boolean) : JavaAudioDeviceModule.SamplesReadyCallback {
        private var target: JavaAudioDeviceModule.SamplesReadyCallback? = null
        private var isFirstPacketReceived = false

        override fun onWebRtcAudioRecordSamplesReady(audioSamples: JavaAudioDeviceModule.AudioSamples?) {
            synchronized(this) {
                if (isRemote && !isFirstPacketReceived) {
                    Logger.d("[PeerConnectionClient] first remote audio packet received.")
                    isFirstPacketReceived = true
                }
                target?.onWebRtcAudioRecordSamplesReady(audioSamples)
            }
        }

        fun setTarget(target: JavaAudioDeviceModule.SamplesReadyCallback?) {
            synchronized(this) {
                this.target = target
            }
        }
    }

    /**
     * Every frame, held or not, updates whRatio, which startRecording reads to size the recording.
     * Rotated dimensions are used, so a 640×480 frame rotated 90 degrees gives 480/640 = 0.75.
     */
    class ProxyVideoSink(private val isRemote: Boolean) : VideoSink {
        private var target: VideoSink? = null
        private var isFirstFrameReceived = false
        private var hold = false

        internal var whRatio: Double? = null

        override fun onFrame(frame: VideoFrame) {
            synchronized(this) {
                whRatio = frame.rotatedWidth.toDouble() / frame.rotatedHeight

                if (isRemote && !isFirstFrameReceived) {
                    Logger.d("[PeerConnectionClient] first remote video frame received. $target")
                    isFirstFrameReceived = true
                }

                // While held, frames are dropped but the ratio above is still updated.
                if (!hold) {
                    target?.onFrame(frame)
                }
            }
        }

        fun setTarget(target: VideoSink?) {
            synchronized(this) {
                this.target = target
            }
        }

        fun hold() {
            synchronized(this) {
                hold = true
            }
        }

        fun unhold() {
            synchronized(this) {
                hold = false
            }
        }
    }
}
