/*
 * Models one direct call between a caller and a callee. It keeps the call's state: participants
 * and role, local and remote media flags, the set of users holding the call, custom items,
 * recorders, timing and the end result. One of dial, onDialReceived or onCancelReceivedWithoutCall
 * sets the call up, and each one installs a fresh DirectCallStateManager in a different starting
 * state. Public methods check local state, act on the ACTIVE PeerConnectionClient and send request
 * commands through the CommandSender. Server pushes enter through onEvent and onSnapshotReceived,
 * which either update remote flags or hand the command to the state manager. Listener callbacks go
 * out through dispatchEvent on the thread chosen by runOnThreadOption.
 */
package com.sendbird.calls

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.sendbird.calls.handler.CaptureVideoViewHandler
import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.ConnectionQualityListener
import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.handler.DialHandler
import com.sendbird.calls.handler.DirectCallListener
import com.sendbird.calls.handler.RecordingStartedHandler
import com.sendbird.calls.internal.DirectCallInternal
import com.sendbird.calls.internal.SoundManager
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.AcceptRequest
import com.sendbird.calls.internal.command.directcall.AcceptResponse
import com.sendbird.calls.internal.command.directcall.AliveRequest
import com.sendbird.calls.internal.command.directcall.AnswerRequest
import com.sendbird.calls.internal.command.directcall.AudioStatusPushCommand
import com.sendbird.calls.internal.command.directcall.AudioStatusRequest
import com.sendbird.calls.internal.command.directcall.BaseEndRequest
import com.sendbird.calls.internal.command.directcall.CancelPushCommand
import com.sendbird.calls.internal.command.directcall.CandidateRequest
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsPushCommand
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsRequest
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsResponse
import com.sendbird.calls.internal.command.directcall.DialPushCommand
import com.sendbird.calls.internal.command.directcall.DialReceivedPushCommand
import com.sendbird.calls.internal.command.directcall.DialReceivedRequest
import com.sendbird.calls.internal.command.directcall.DialRequest
import com.sendbird.calls.internal.command.directcall.DialResponse
import com.sendbird.calls.internal.command.directcall.HoldPushCommand
import com.sendbird.calls.internal.command.directcall.HoldRequest
import com.sendbird.calls.internal.command.directcall.HoldResponse
import com.sendbird.calls.internal.command.directcall.OfferRequest
import com.sendbird.calls.internal.command.directcall.OtherDeviceDeclinedPushCommand
import com.sendbird.calls.internal.command.directcall.RecordingStatusPushCommand
import com.sendbird.calls.internal.command.directcall.RecordingStatusRequest
import com.sendbird.calls.internal.command.directcall.RemoveCandidatesRequest
import com.sendbird.calls.internal.command.directcall.TurnChangedPushCommand
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsPushCommand
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsRequest
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsResponse
import com.sendbird.calls.internal.command.directcall.VideoStatusPushCommand
import com.sendbird.calls.internal.command.directcall.VideoStatusRequest
import com.sendbird.calls.internal.directcall.DirectCallInternalListener
import com.sendbird.calls.internal.directcall.StatsManager
import com.sendbird.calls.internal.directcall.DirectCallPeerConnectionClientEventKt.getActivePeerConnectionClientEvent
import com.sendbird.calls.internal.directcall.DirectCallPeerConnectionClientEventKt.getPreparingPeerConnectionClientEvent
import com.sendbird.calls.internal.model.Candidate
import com.sendbird.calls.internal.model.Capability
import com.sendbird.calls.internal.model.Constraints
import com.sendbird.calls.internal.model.CustomItemSnapshot
import com.sendbird.calls.internal.model.DeliveryInfo
import com.sendbird.calls.internal.model.DirectCallSnapshot
import com.sendbird.calls.internal.model.TransportPolicy
import com.sendbird.calls.internal.model.TurnCredential
import com.sendbird.calls.internal.pc.PeerConnectionClient
import com.sendbird.calls.internal.pc.PeerConnectionClientStatus
import com.sendbird.calls.internal.pc.Recorder
import com.sendbird.calls.internal.state.DirectCallCanceledState
import com.sendbird.calls.internal.state.DirectCallDialingState
import com.sendbird.calls.internal.state.DirectCallIdleState
import com.sendbird.calls.internal.state.DirectCallNoneState
import com.sendbird.calls.internal.state.DirectCallRingingState
import com.sendbird.calls.internal.state.DirectCallStateManager
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.addIfNotNull
import com.sendbird.calls.internal.util.isVideoCallRequired
import com.sendbird.calls.internal.util.removeIfNotNull
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.VideoCapturer
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max

/**
 * The constructor is private, so instances come from createDirectCall. callId may be null; a
 * dialled call has none until the dial response assigns one through setCallId.
 */
class DirectCallImpl private constructor(
        private val context: Context,
        private var commandSender: CommandSender,
        private val soundManager: SoundManager,
        callId: String?,
        val statsMeasureInterval: Int,
        statsSendingInterval: Int
) : DirectCallInternal {
    /**
     * Holds the fixed alive period, a switch that forces relay-only transport, and the factory.
     */
    companion object {
        /**
         * Period in milliseconds between AliveRequest sends; startAliveTimer schedules with it, so
         * one request goes out every ten seconds.
         */
        private const val ALIVE_INTERVAL = 10000L
        /**
         * When true, setPeerConnectionClientConfiguration uses TransportPolicy.RELAY, whatever
         * policy the TURN credential carries.
         */
        internal var TURN_ONLY_MODE_FOR_TEST = false

        /**
         * Plain factory that forwards every argument to the private constructor.
         */
        internal fun createDirectCall(
                context: Context,
                commandSender: CommandSender,
                soundManager: SoundManager,
                callId: String?,
                statsMeasureInterval: Int,
                statsSendingInterval: Int
        ) = DirectCallImpl(
                context,
                commandSender,
                soundManager,
                callId,
                statsMeasureInterval,
                statsSendingInterval
        )
    }

    /**
     * Chooses which stored user is local and which is remote. It also decides who creates offers
     * (only the caller) and the isInitiator flag of new peer connection clients.
     */
    internal var amICallee = false
    /**
     * Sent in DialRequest and AcceptRequest. TURN-change handling runs only when both this list
     * and remoteCapabilities contain TURN_CHANGED.
     */
    private val localCapabilities = listOf(Capability.TURN_CHANGED)
    /**
     * Set from the dial push on the callee side. It stays empty until something assigns it, and
     * while empty TURN-change handling is disabled.
     */
    internal var remoteCapabilities: List<Capability> = emptyList()
    /**
     * Every peer connection client created for this call, in creation order. Lookups take the
     * first match by id or by status, so the first ACTIVE entry is the one the media methods use.
     */
    internal val peerConnectionClients = mutableListOf<PeerConnectionClient>()
    /**
     * Replaced with a new Timer on each startAliveTimer, because a cancelled java.util.Timer
     * cannot schedule again.
     */
    private var aliveTimer = Timer()
    /**
     * Keeps finished recorders as well. getActiveRecorder and close pick out the ones whose state
     * is RECORDING.
     */
    private val recorders: MutableList<Recorder> = mutableListOf()
    /**
     * User ids that currently hold the call. isOnHold is true while the set is non-empty, and
     * onHoldEvent replaces the whole content on every hold change.
     */
    internal val holdedBy = mutableSetOf<String>()
    /**
     * Supplies the number of other active calls. The default reports 0, which lets unhold go ahead
     * without checking other calls.
     */
    private var activeCallCount: () -> Int = { 0 }
    private var turnCredential: TurnCredential? = null
    /**
     * Declared lazy, but init calls createNewSummary right away, so it is built during
     * construction with the commandSender passed to the constructor.
     */
    private val statsManager: StatsManager by lazy {
        StatsManager(context, commandSender, statsMeasureInterval, statsSendingInterval)
    }
    /**
     * Null whenever no stats timer is scheduled; stopStatsTimer restores null after cancelling.
     */
    private var statsTimer: Timer? = null
    private var stateManager: DirectCallStateManager
    internal var callOptions: CallOptions? = null
    private var sendBirdChatOptions: SendBirdChatOptions? = null
    private var callId: String? = null
    private var caller: DirectCallUser? = null
    private var callee: DirectCallUser? = null
    /**
     * Echoed in the next HoldRequest and refreshed from every HoldResponse and HoldPushCommand.
     */
    internal var wasHoldCommandRelayed = false
    /**
     * NONE means the call is ongoing. Any other value makes isEnded true and getCallLog return the
     * stored log.
     */
    private var endResult = DirectCallEndResult.NONE
    private var myRole: DirectCallUserRole? = null
    /**
     * 0 means the call has not started. getDuration and setLocalEndedCall both branch on this.
     */
    private var startedAt: Long = 0
    private var endedAt: Long = 0
    private var duration: Long = 0
    private var isVideoCall: Boolean = false
    private var listener: DirectCallListener? = null
    private var internalListener: DirectCallInternalListener? = null
    private var endListener: ((DirectCallInternal) -> Unit)? = null
    private var turnChangeCompletedListener: ((Boolean) -> Unit)? = null
    private var endedBy: DirectCallUser? = null
    private var callLog: DirectCallLog? = null
    private var isIceConnectedOnce = false
    /**
     * Starts true, but setLocalVideoEnabled stores false on audio-only calls whatever value it is
     * given.
     */
    private var isLocalVideoEnabled: Boolean = true
    private var isRemoteVideoEnabled = true
    private var isLocalAudioEnabled = true
    private var isRemoteAudioEnabled = true
    private var localRecordingStatus = RecordingStatus.NONE
    private var remoteRecordingStatus = RecordingStatus.NONE
    private var isLocalScreenShareEnabled = false
    /**
     * Null until dial, a dial push, an update response or a push supplies items. getCustomItems
     * turns null into an empty map.
     */
    private var _customItems: Map<String, String?>? = null
    /**
     * Time of the last applied custom-item change. Snapshots and updates carrying an older time
     * are dropped, so an out-of-order reply cannot roll items back.
     */
    private var customItemsLastAffectedAt: Long = 0L
    /**
     * Pending hold made before a call id existed. Calling it with true reports success and sends
     * nothing (the hold was withdrawn); calling it with false and a call id sends the HoldRequest.
     */
    private var lazyHoldRequest: ((Boolean, String) -> Unit)? = null
    /**
     * While true, offers and answers whose sdpCookie is null or empty are dropped instead of sent.
     */
    private var ignoreInitialSdp = false

    /**
     * stateManager has no initializer, so it must be assigned here. setCallId runs first so the
     * stats manager already knows the id before the None state's onCreate runs.
     */
    init {
        Logger.v("[DirectCall] DirectCall(callId: $callId)")
        initSoundManager()
        statsManager.createNewSummary()
        setCallId(callId)
        this.stateManager = DirectCallStateManager(this, DirectCallNoneState()).also { stateManager ->
            stateManager.onCreate()
        }
    }

    /** Sets the call id of the call. */
    internal fun setCallId(callId: String?) {
        // A null id still overwrites the stored id, but it never clears the id the stats manager
        // already holds.
        if (null != callId) {
            this.statsManager.callId = callId
        }
        this.callId = callId
    }

    /** Sets the caller of the call. */
    private fun setCaller(caller: DirectCallUser?) {
        // The same pattern as setCallId: the stats manager gets the user id only for a non-null
        // caller.
        if (null != caller) {
            this.statsManager.callerId = caller.getUserId()
        }
        this.caller = caller
    }

    /** Sets the callee of the call. */
    private fun setCallee(callee: DirectCallUser?) {
        if (null != callee) {
            this.statsManager.calleeId = callee.getUserId()
        }
        this.callee = callee
    }

    /** Gets the role of the local user in the call. */
    override fun getMyRole(): DirectCallUserRole? = this.myRole

    /** Sets the role of the local user in the call. */
    private fun setMyRole(myRole: DirectCallUserRole?) {
        // The role goes to the stats manager only when it is non-null; null still clears the local
        // field.
        if (null != myRole) {
            this.statsManager.setUserRole(myRole)
        }
        this.myRole = myRole
    }

    /** Gets the end result of the call. */
    override fun getEndResult(): DirectCallEndResult = endResult

    /** Sets the end result of the call. */
    private fun setEndResult(endResult: DirectCallEndResult) {
        // Clearing the remote recording status can dispatch REMOTE_RECORDING_STATUS_CHANGED. That
        // happens before endResult changes, so the listener still sees the previous end result.
        setRemoteRecordingStatus(RecordingStatus.NONE)
        this.endResult = endResult
    }

    /** Gets the unique ID of the call. */
    override fun getCallId(): String? = this.callId

    /** Gets the caller of the call. */
    override fun getCaller(): DirectCallUser? = this.caller

    /** Gets the callee of the call. */
    override fun getCallee(): DirectCallUser? = this.callee

    /** Gets the user who ended the call. */
    override fun getEndedBy(): DirectCallUser? = this.endedBy

    /** Gets the local user of the call. */
    override fun getLocalUser(): DirectCallUser? {
        // The callee is the local user on the receiving side and the caller on the dialling side;
        // getRemoteUser is the mirror of this.
        return if (amICallee) getCallee() else getCaller()
    }

    /** Gets the remote user of the call. */
    override fun getRemoteUser(): DirectCallUser? {
        return if (amICallee) getCaller() else getCallee()
    }

    /** Gets the duration of the call. */
    override fun getDuration(): Long {
        // While the call runs, duration is still 0, so elapsed time is worked out live. For
        // example, startedAt 1000 with the clock at 4500 gives 3500. max clamps a clock that moved
        // backwards to 0. After updateEndedAt the stored value is returned.
        if (duration == 0L && startedAt > 0) {
            return max(System.currentTimeMillis() - startedAt, 0)
        }
        return this.duration
    }

    /** Gets the time when the call started. */
    override fun getStartedAt(): Long = this.startedAt

    /** Whether the call has ended. */
    override fun isEnded(): Boolean = getEndResult() != DirectCallEndResult.NONE

    /** Whether the call is still going on. */
    override fun isOngoing(): Boolean = !isEnded()

    /** Whether this is a video call. */
    override fun isVideoCall(): Boolean = this.isVideoCall

    internal fun setVideoCall(isVideoCall: Boolean) {
        statsManager.isVideoCall = isVideoCall
        this.isVideoCall = isVideoCall
    }

    /** Specifies whether the local user's video is enabled or not. */
    override fun isLocalVideoEnabled(): Boolean = this.isLocalVideoEnabled

    /** Sets this property `true` to enable the local video or `false` to disable that. (isEnabled) */
    private fun setLocalVideoEnabled(isEnabled: Boolean) {
        Logger.v(
                "${tag()}setLocalVideoEnabled(isEnabled: $isEnabled)"
        )
        // Audio-only calls always record false, so isLocalVideoEnabled cannot report true when
        // there is no video.
        this.isLocalVideoEnabled = if (isVideoCall().not()) false else isEnabled
    }

    /** Specifies whether the remote user's video is enabled or not. */
    override fun isRemoteVideoEnabled(): Boolean = this.isRemoteVideoEnabled

    /** Sets the state of the remote video */
    private fun setRemoteVideoEnabled(isEnabled: Boolean) {
        Logger.v(
                "${tag()}setRemoteVideoEnabled(isEnabled: $isEnabled)"
        )
        // Compares before storing, so repeated pushes with the same value dispatch no
        // REMOTE_VIDEO_SETTINGS_CHANGED event.
        val isRemoteVideoSettingsChanged = this.isRemoteVideoEnabled != isEnabled
        this.isRemoteVideoEnabled = isEnabled
        if (isRemoteVideoSettingsChanged) dispatchEvent(
                DirectCallEventType.REMOTE_VIDEO_SETTINGS_CHANGED
        )
    }

    /** Specifies whether the local user's audio is enabled or not. */
    override fun isLocalAudioEnabled(): Boolean = this.isLocalAudioEnabled

    /** Sets this property `true` to enable the local audio or `false` to disable that. */
    private fun setLocalAudioEnabled(isEnabled: Boolean) {
        Logger.v(
                "${tag()}setLocalAudioEnabled(isEnabled: $isEnabled)"
        )
        this.isLocalAudioEnabled = isEnabled
    }

    /** Specifies whether the remote user's audio is enabled or not. */
    override fun isRemoteAudioEnabled(): Boolean = this.isRemoteAudioEnabled

    /** Sets the state of the remote audio. */
    private fun setRemoteAudioEnabled(isEnabled: Boolean) {
        Logger.v(
                "${tag()}setRemoteAudioEnabled(isEnabled: $isEnabled)"
        )
        // Same change detection as the video setter; only a real flip notifies the listener.
        val isRemoteAudioSettingsChanged = this.isRemoteAudioEnabled != isEnabled
        this.isRemoteAudioEnabled = isEnabled
        if (isRemoteAudioSettingsChanged) dispatchEvent(
                DirectCallEventType.REMOTE_AUDIO_SETTINGS_CHANGED
        )
    }

    /** Gets the current audio device. */
    override fun getCurrentAudioDevice(): AudioDevice? {
        // Null when no client is ACTIVE, for example before negotiation or after close.
        val peerConnectionClient = getActivePeerConnectionClient()
        val audioDevice = peerConnectionClient?.getCurrentAudioDevice()
        Logger.v("${tag()}getCurrentAudioDevice() => $audioDevice")
        return audioDevice
    }

    /** Gets a list of audio devices that can be used for the current call. */
    override fun getAvailableAudioDevices(): Set<AudioDevice> {
        val peerConnectionClient = getActivePeerConnectionClient()
        // Falls back to an empty set when there is no active client.
        val result = peerConnectionClient?.getAvailableAudioDevices() ?: setOf()
        Logger.v("${tag()}getAvailableAudioDevices() => $result")
        return result
    }

    /** Gets a copy of the custom items. */
    override fun getCustomItems(): Map<String, String?> = this._customItems?.toMap() ?: emptyMap()

    /** Gets the current video device. */
    override fun getCurrentVideoDevice(): VideoDevice? {
        val peerConnectionClient = getActivePeerConnectionClient()
        val videoDevice = peerConnectionClient?.getCurrentVideoDevice()
        Logger.v("${tag()}getCurrentVideoDevice() => $videoDevice")
        return videoDevice
    }

    /** Gets the available video devices of the call. */
    override fun getAvailableVideoDevices(): List<VideoDevice> {
        val peerConnectionClient = getActivePeerConnectionClient()
        // Empty list when no active client exists.
        val result = peerConnectionClient?.getAvailableVideoDevices() ?: listOf()
        Logger.v("${tag()}getAvailableVideoDevices() => $result")
        return result
    }

    /** Gets the call log once the call has ended. */
    override fun getCallLog(): DirectCallLog? = if (isEnded()) callLog else null

    /** Sets the local recording status */
    fun setLocalRecordingStatus(localRecordingStatus: RecordingStatus) {
        // The value stored here is overwritten by the next getLocalRecordingStatus call, which
        // recomputes it from the recorders.
        this.localRecordingStatus = localRecordingStatus
    }

    /** Gets the local recording status */
    override fun getLocalRecordingStatus(): RecordingStatus {
        // Recomputed on every read: RECORDING if any recorder is in RECORDING state, otherwise
        // NONE.
        localRecordingStatus = getActiveRecorder()?.let { RecordingStatus.RECORDING }
                ?: RecordingStatus.NONE
        Logger.v("${tag()}getLocalRecordingStatus() => $localRecordingStatus")
        return localRecordingStatus
    }

    /** Gets the remote recording status */
    override fun getRemoteRecordingStatus(): RecordingStatus {
        Logger.v("${tag()}getRemoteRecordingStatus() => $remoteRecordingStatus")
        return remoteRecordingStatus
    }

    /** Sets the remote recording status */
    internal fun setRemoteRecordingStatus(remoteRecordingStatus: RecordingStatus) {
        // Dispatches REMOTE_RECORDING_STATUS_CHANGED only on a real change. That dispatch is not
        // limited to ongoing calls, so it can fire while a call ends.
        if (this.remoteRecordingStatus != remoteRecordingStatus) {
            this.remoteRecordingStatus = remoteRecordingStatus
            Logger.v("${tag()}setRemoteRecordingStatus(remoteRecordingStatus: $remoteRecordingStatus) => REMOTE_RECORDING_STATUS_CHANGED")
            dispatchEvent(DirectCallEventType.REMOTE_RECORDING_STATUS_CHANGED)
        } else {
            Logger.v("${tag()}setRemoteRecordingStatus(remoteRecordingStatus: $remoteRecordingStatus)")
        }
    }

    /** Specifies whether the local user's screen share is enabled or not. */
    override fun isLocalScreenShareEnabled(): Boolean = this.isLocalScreenShareEnabled

    private fun setLocalScreenShareEnabled(screenShareEnabled: Boolean) {
        Logger.v(
                "${tag()}setIsLocalScreenShareEnabled($screenShareEnabled)"
        )
        this.isLocalScreenShareEnabled = screenShareEnabled
    }

    /** Gets the hold status */
    override fun isOnHold(): Boolean {
        // True while at least one user, local or remote, holds the call.
        return holdedBy.isNotEmpty()
    }

    /** Sets a listener to receive events relating to the call.
     * @param listener The listener that receives the events of this call.
     */
    override fun setListener(listener: DirectCallListener?) {
        Logger.i("${tag()}setListener(listener: $listener)")
        this.listener = listener
    }

    override fun setConnectionQualityListener(
            mode: ConnectionQualityMonitoringMode,
            listener: ConnectionQualityListener
    ) {
        Logger.i("${tag()}setConnectionQualityListener(mode: ${mode.name} listener: $listener)")
        // Wraps the caller's listener so that each metrics update is posted through
        // runOnThreadOption, not delivered on the stats thread.
        statsManager.setConnectionQualityListener(mode) { connectionQualityMetrics ->
            SendBirdCall.runOnThreadOption {
                listener.onConnectionQualityUpdate(connectionQualityMetrics)
            }
        }
    }

    override fun removeConnectionQualityListener() {
        Logger.i("${tag()}removeConnectionQualityListener()")
        // Removal passes a null listener together with the ConnectionQualityChange mode.
        statsManager.setConnectionQualityListener(
                ConnectionQualityMonitoringMode.ConnectionQualityChange,
                null
        )
    }

    /** Accepts a call.
     * @param params The parameter for configuring.
     * @see `AcceptParams`
     */
    override fun accept(params: AcceptParams?) {
        // Null params and null call options fall back to defaults. The local media flags and
        // callOptions must be stored before stateManager.accept, because sendAcceptRequest and
        // setCallOptions read them. onCallActivated receives the hold-active-call flag so other
        // calls can be handled first.
        Logger.i("${tag()}accept(params: $params)")
        val callParams = params ?: AcceptParams()
        val callOptions = callParams.getCallOptions() ?: CallOptions()

        setLocalVideoEnabled(callOptions.getVideoEnabled())
        setLocalAudioEnabled(callOptions.getAudioEnabled())
        this.callOptions = callOptions

        internalListener?.onCallActivated(this, callParams.getHoldActiveCall())
        stateManager.accept()
        statsManager.setCallSetupStartedTime()
    }

    /** Ends the call.
     */
    override fun end() {
        Logger.i("${tag()}end()")
        // The state manager decides what ending means in the current state, such as decline,
        // cancel or normal end.
        stateManager.end()
    }

    /** Stop the local video device.
     */
    override fun stopVideo() {
        Logger.i("${tag()}stopVideo()")
        // Ignored on audio calls and when no client is active; the local flag changes later
        // through sendLocalVideoStatus.
        if (isVideoCall) {
            getActivePeerConnectionClient()?.setVideoEnabled(false, false)
        }
    }

    /** Starts the local video device.
     */
    override fun startVideo() {
        Logger.i("${tag()}startVideo()")
        if (isVideoCall) {
            getActivePeerConnectionClient()?.setVideoEnabled(true, false)
        }
    }

    /**
     * Silently does nothing on audio calls or without an active client.
     */
    override fun resumeVideoCapturer() {
        Logger.i("${tag()}resumeVideoCapturer()")
        if (isVideoCall) {
            getActivePeerConnectionClient()?.resumeVideoCapturer()
        }
    }

    /** Mutes the microphone.
     */
    override fun muteMicrophone(): Boolean {
        Logger.i("${tag()}muteMicrophone()")
        // While on hold, the mute counts as successful without touching the media track. The flag
        // is still stored, so the unhold in onHoldEvent restores audio according to it. Without an
        // active client the result is false and nothing is sent.
        var isResultSuccess = if (isOnHold()) {
            true
        } else {
            getActivePeerConnectionClient()?.setAudioEnabled(false) ?: false
        }
        if (isResultSuccess) {
            setLocalAudioEnabled(false)
            // Sent only when a call id exists. Before then, sendChangedStatus reports any
            // difference from callOptions once the id is known.
            callId?.let { commandSender.send(AudioStatusRequest(it, false), null) }
        }
        return isResultSuccess
    }

    /** Unmutes the microphone.
     */
    override fun unmuteMicrophone(): Boolean {
        Logger.i("${tag()}unmuteMicrophone()")
        // Mirror of muteMicrophone: the unmute is recorded while on hold and applied at unhold
        // time.
        var isResultSuccess = if (isOnHold()) {
            true
        } else {
            getActivePeerConnectionClient()?.setAudioEnabled(true) ?: false
        }
        if (isResultSuccess) {
            setLocalAudioEnabled(true)
            callId?.let { commandSender.send(AudioStatusRequest(it, true), null) }
        }
        return isResultSuccess
    }

    /** Selects an audio device.
     * @param audioDevice The audio device to select from the available ones.
     */
    override fun selectAudioDevice(audioDevice: AudioDevice, handler: CompletionHandler?) {
        Logger.i(
                "${tag()}selectAudioDevice(audioDevice: $audioDevice, handler: $handler)"
        )
        // Device selection runs on the UI thread. A missing client counts as failure, and the
        // outcome goes back through runOnThreadOption.
        SendBirdCall.runOnUIThread {
            val peerConnectionClient = getActivePeerConnectionClient()
            val result = peerConnectionClient?.selectAudioDevice(audioDevice) ?: false
            Logger.v("${tag()}selectAudioDevice result $result")
            val e = if (result) null else SendBirdException.getSendBirdException(1800402)
            SendBirdCall.runOnThreadOption { handler?.onResult(e) }
        }
    }

    /** Starts the bluetooth manager of the active connection. */
    override fun fetchBluetoothDevices() {
        // Does nothing without an active client.
        SendBirdCall.runOnUIThread {
            getActivePeerConnectionClient()?.startBluetoothManager()
        }
    }

    /** Selects a video device.
     * @param videoDevice The video device to select from the available ones.
     */
    override fun selectVideoDevice(videoDevice: VideoDevice, handler: CompletionHandler?) {
        Logger.i(
                "${tag()}selectVideoDevice(videoDevice: $videoDevice, handler: $handler)"
        )
        // With no active client the handler gets an error at once; otherwise the client's switch
        // callback carries the result.
        val peerConnectionClient = getActivePeerConnectionClient()
        if (peerConnectionClient == null) {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(SendBirdException.getSendBirdException(1800610))
            }
            return
        }
        peerConnectionClient.switchCamera(videoDevice) {
            SendBirdCall.runOnThreadOption { handler?.onResult(it) }
        }
    }

    /** Switches the camera to a different camera. */
    override fun switchCamera(handler: CompletionHandler?) {
        Logger.v("${tag()}switchCamera(handler: $handler)")
        val peerConnectionClient = getActivePeerConnectionClient()
        // Unlike selectVideoDevice, an ended call also fails here, even if a client is still
        // listed as ACTIVE.
        if (peerConnectionClient == null || isEnded()) {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(SendBirdException.getSendBirdException(1800610))
            }
        } else {
            peerConnectionClient.switchCamera {
                SendBirdCall.runOnThreadOption { handler?.onResult(it) }
            }
        }
    }

    /** Starts to share the screen. */
    override fun startScreenShare(mediaProjectionPermissionResultData: Intent, handler: CompletionHandler?) {
        Logger.v("${tag()}startScreenShare(intent: $mediaProjectionPermissionResultData)")
        // Checks run in order: audio-only call, sharing already on, on hold, then no client or ICE
        // never connected. Each one reports its own error code and returns.
        if (isVideoCall.not()) {
            val e = SendBirdException.getSendBirdException(1800620)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(e)
            }
            return
        }
        if (isLocalScreenShareEnabled) {
            val e = SendBirdException.getSendBirdException(1800622)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(e)
            }
            return
        }
        if (isOnHold()) {
            val e = SendBirdException.getSendBirdException(1800631)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(e)
            }
            return
        }

        val peerConnectionClient = getActivePeerConnectionClient()
        if (peerConnectionClient == null || !isIceConnectedOnce) {
            val e = SendBirdException.getSendBirdException(1800610)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(e)
            }
            return
        } else {
            // The local flag turns on only when the client reports no error, so a failed start
            // leaves isLocalScreenShareEnabled false.
            peerConnectionClient.startScreenShare(mediaProjectionPermissionResultData) {
                if (null == it) {
                    setLocalScreenShareEnabled(true)
                }
                SendBirdCall.runOnThreadOption { handler?.onResult(it) }
            }
        }
    }

    /** Stops the sharing screen. */
    override fun stopScreenShare(handler: CompletionHandler?) {
        Logger.v("${tag()}stopScreenShare()")
        // onHoldEvent calls this with a null handler when a hold begins. If no share is running,
        // that call just ends at the second check.
        if (this.isVideoCall.not()) {
            val e = SendBirdException.getSendBirdException(1800620)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(e)
            }
            return
        }

        if (isLocalScreenShareEnabled.not()) {
            val e = SendBirdException.getSendBirdException(1800623)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(e)
            }
            return
        }

        val peerConnectionClient = getActivePeerConnectionClient()
        if (peerConnectionClient == null || !isIceConnectedOnce) {
            val e = SendBirdException.getSendBirdException(1800610)
            SendBirdCall.runOnThreadOption {
                handler?.onResult(e)
            }
            return
        } else {
            // The client stops sharing and the flag is cleared before success is reported. Cleanup
            // errors are not surfaced to the handler.
            peerConnectionClient.stopScreenShare()
            setLocalScreenShareEnabled(false)
            SendBirdCall.runOnThreadOption { handler?.onResult(null) }
        }
    }

    /** Starts recording the call. */
    override fun startRecording(options: RecordingOptions, handler: RecordingStartedHandler?) {
        Logger.i(
                "${tag()}startRecording(options: $options, handler: $handler)"
        )
        // Refusals before ICE connects, with a recording already running, or with a video-only
        // type on an audio call all report (null, null) without an exception.
        if (!isIceConnectedOnce) {
            SendBirdCall.runOnThreadOption { handler?.onRecordingStarted(null, null) }
            return
        }

        if (recorders.any { it.getState() == Recorder.State.RECORDING }) {
            SendBirdCall.runOnThreadOption { handler?.onRecordingStarted(null, null) }
            return
        }

        // isVideoCallRequired may return null, so the check compares with true explicitly.
        if ((options.recordingType.isVideoCallRequired() == true) && !isVideoCall) {
            SendBirdCall.runOnThreadOption { handler?.onRecordingStarted(null, null) }
            return
        }

        callId?.let { callId ->
            try {
                // The completion lambda runs when the recording finishes, and it reports the saved
                // path or the error through the internal listener instead of the handler.
                getActivePeerConnectionClient()?.startRecording(callId = callId, recordingOptions = options) { recordingId, recordingOptions, path, error ->
                    internalListener?.onCallRecorded(
                            this,
                            recordingId,
                            recordingOptions,
                            path,
                            error
                    )
                }?.let { newRecorder ->
                    recorders.add(newRecorder)
                    // The remote side learns of the recording through a RecordingStatusRequest; no
                    // reply is awaited.
                    commandSender.send(
                            RecordingStatusRequest(
                                    callId,
                                    newRecorder.getRecordingId(),
                                    newRecorder.getRecordingOptions().recordingType,
                                    RecordingStatus.RECORDING
                            ), null)
                    SendBirdCall.runOnThreadOption { handler?.onRecordingStarted(newRecorder.getRecordingId(), null) }
                    return
                }
            } catch (e: SendBirdException) {
                SendBirdCall.runOnThreadOption { handler?.onRecordingStarted(null, e) }
                return
            }
        }
        SendBirdCall.runOnThreadOption { handler?.onRecordingStarted(null, null) }
    }

    /** Stops recording the call. */
    override fun stopRecording(recordingId: String): Boolean {
        Logger.i("${tag()}stopRecording(recordingId: $recordingId)")
        // The client is told to stop first, then the recorder in RECORDING state is stopped and
        // NONE is reported. The result is false when no recorder was recording.
        getActivePeerConnectionClient()?.stopRecording()
        return getActiveRecorder()?.let { recorder ->
            recorder.`stop$calls_release`()
            commandSender.send(
                    RecordingStatusRequest(
                            recorder.getCallId(),
                            recorder.getRecordingId(),
                            recorder.getRecordingOptions().recordingType,
                            RecordingStatus.NONE
                    ), null)
            true
        } ?: false
    }

    /** Sets the view to display a video of the local participant. */
    override fun setLocalVideoView(view: SendBirdVideoView?) {
        Logger.i("${tag()}setLocalVideoView(videoView: $view)")
        // Views are set on the UI thread. Without an active client the view is not attached.
        SendBirdCall.runOnUIThread {
            getActivePeerConnectionClient()?.setLocalVideoView(view)
        }
    }

    /** Sets the view to display a video of the remote peer. */
    override fun setRemoteVideoView(view: SendBirdVideoView?) {
        Logger.i("${tag()}setRemoteVideoView(videoView: $view)")
        SendBirdCall.runOnUIThread {
            getActivePeerConnectionClient()?.setRemoteVideoView(view)
        }
    }

    /** Update the custom items. */
    override fun updateCustomItems(customItems: Map<String, String?>, handler: CustomItemsHandler?) {
        Logger.i(
                "${tag()}updateCustomItems(customItems: $customItems, handler: $handler)"
        )
        // Copying into a local val lets the null check smart-cast, since the field is a mutable
        // property.
        val callId = callId
        if (callId == null) {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(null, null, null)
            }
            return
        }
        commandSender.send(
                UpdateCustomItemsRequest(
                        callId,
                        customItems
                )
        ) { command, e ->
            if (command is UpdateCustomItemsResponse) {
                val customItemsSnapshot = command.getCustomItems()
                val updatedKeys = command.getUpdatedKeys()
                val affectedAt = command.getAffectedAt()

                // Items are stored only on success with a snapshot; setCustomItems also drops it
                // if a newer change was applied already.
                if (null == e && customItemsSnapshot != null) {
                    setCustomItems(customItemsSnapshot, affectedAt)
                }

                SendBirdCall.runOnThreadOption {
                    handler?.onResult(
                            customItemsSnapshot,
                            updatedKeys,
                            e
                    )
                }
                return@send
            }
            // Any reply that is not an UpdateCustomItemsResponse, including no reply, is reported
            // as (null, null, null).
            SendBirdCall.runOnThreadOption { handler?.onResult(null, null, null) }
        }
    }

    /** Delete the custom items. */
    override fun deleteCustomItems(customItemKeys: Set<String>?, handler: CustomItemsHandler?) {
        Logger.i(
                "${tag()}deleteCustomItems(customItemKeys: $customItemKeys, handler: $handler)"
        )
        val callId = callId
        if (callId == null) {
            SendBirdCall.runOnThreadOption {
                handler?.onResult(null, null, null)
            }
            return
        }
        commandSender.send(
                DeleteCustomItemsRequest(
                        callId,
                        customItemKeys
                )
        ) { command, e ->
            if (command is DeleteCustomItemsResponse) {
                val customItemsSnapshot = command.getCustomItems()
                val deletedKeys = command.getDeletedKeys()
                val affectedAt = command.getAffectedAt()

                if (null == e && customItemsSnapshot != null) {
                    setCustomItems(customItemsSnapshot, affectedAt)
                }

                SendBirdCall.runOnThreadOption { handler?.onResult(customItemsSnapshot, deletedKeys, e) }
                return@send
            }
            SendBirdCall.runOnThreadOption { handler?.onResult(null, null, null) }
        }
    }

    /** Delete all custom items of the call. */
    override fun deleteAllCustomItems(handler: CustomItemsHandler?) {
        Logger.i("${tag()}deleteAllCustomItems(handler: $handler)")
        // A null key set is passed through as-is in the DeleteCustomItemsRequest to mean all
        // items.
        deleteCustomItems(null, handler)
    }

    /** Capture the view to display a video of the local participant. */
    override fun captureLocalVideoView(handler: CaptureVideoViewHandler?) {
        Logger.i("${tag()}captureLocalVideoView(handler: $handler)")
        captureVideoView(true, handler)
    }

    /** Capture the view to display a video of the remote peer. */
    override fun captureRemoteVideoView(handler: CaptureVideoViewHandler?) {
        Logger.i("${tag()}captureRemoteVideoView(handler: $handler)")
        captureVideoView(false, handler)
    }

    /** Puts the call on hold. */
    override fun hold(handler: CompletionHandler?) {
        Logger.i("${tag()}hold(handler: $handler) callId: $callId")
        val localUser = getLocalUser()
        // A hold the local user already holds succeeds at once without a request.
        if (holdedBy.contains(localUser?.getUserId())) {
            SendBirdCall.runOnThreadOption { handler?.onResult(null) }
            return
        }
        // On success, a relayed response only adds the local id to the current set, while a direct
        // response replaces the set with the server's list. onHoldEvent then applies the change,
        // and the handler receives the error, which may be null.
        val lazyHold: (String) -> Unit = { callId: String ->
            commandSender.send(
                    HoldRequest(
                            callId,
                            true,
                            wasHoldCommandRelayed
                    )
            ) { command, e ->
                if (null == e && command is HoldResponse) {
                    wasHoldCommandRelayed = command.isRelayed()
                    val newHoldedBy = if (command.isRelayed()) {
                        holdedBy.addIfNotNull(getLocalUser()?.getUserId())
                        holdedBy
                    } else command.getHoldedBy()
                    onHoldEvent(
                            isLocalUser = true,
                            isUserOnHold = true,
                            holdedBy = newHoldedBy.toSet()
                    )
                }
                SendBirdCall.runOnThreadOption { handler?.onResult(e) }
            }
        }

        // The non-local return skips the deferred branch once a call id exists.
        callId?.let {
            lazyHold.invoke(it)
            return
        }
        // No call id yet: the hold request is sent once the call id is known.
        lazyHoldRequest = { isUnholded, callId ->
            Logger.d("${tag()}lazyHoldRequest(isUnholded: $isUnholded, callId: $callId)")
            if (isUnholded) {
                SendBirdCall.runOnThreadOption { handler?.onResult(null) }
            } else {
                lazyHold(callId)
            }
        }
    }

    /** Resumes the call from hold. */
    override fun unhold(userListActiveCall: Boolean, handler: CompletionHandler?) {
        Logger.i(
                "${tag()}unhold(handler: $handler) callId: $callId, lazyHoldRequest: $lazyHoldRequest"
        )
        // A hold still waiting for a call id is withdrawn first, and its handler gets success.
        // Invoked with true, the lambda never reads the empty call id.
        lazyHoldRequest?.invoke(true, "")
        lazyHoldRequest = null
        val localUser = getLocalUser()
        // Not held by the local user means there is nothing to release, so it reports success.
        if (!holdedBy.contains(localUser?.getUserId())) {
            SendBirdCall.runOnThreadOption { handler?.onResult(null) }
            return
        }

        // With other active calls, unhold proceeds only if the user asked for this call to become
        // the active one. Otherwise it reports success and leaves the call held.
        if (activeCallCount() > 0) {
            if (userListActiveCall) {
                internalListener?.onCallActivated(this, false)
            } else {
                SendBirdCall.runOnThreadOption { handler?.onResult(null) }
                return
            }
        }
        callId?.let {
            commandSender.send(
                    HoldRequest(
                            it,
                            false,
                            wasHoldCommandRelayed
                    )
            ) { command, e ->
                if (null == e && command is HoldResponse) {
                    wasHoldCommandRelayed = command.isRelayed()
                    // Relayed responses remove only the local id; direct ones take the server's
                    // holder list.
                    val newHoldedBy = if (command.isRelayed()) {
                        holdedBy.removeIfNotNull(getLocalUser()?.getUserId())
                        holdedBy
                    } else command.getHoldedBy()
                    onHoldEvent(
                            isLocalUser = true,
                            isUserOnHold = false,
                            holdedBy = newHoldedBy.toSet()
                    )
                }
                SendBirdCall.runOnThreadOption { handler?.onResult(e) }
            }
        }
    }

    /**
     * Shared by local and remote capture. Remote frames require ICE to have connected once, and
     * nothing is captured while on hold or on audio calls.
     */
    private fun captureVideoView(
            isLocal: Boolean,
            handler: CaptureVideoViewHandler?
    ) {
        if (!isVideoCall) {
            SendBirdCall.runOnThreadOption { handler?.onCaptured(null, null) }
            return
        }
        if (!isLocal && !isIceConnectedOnce) {
            SendBirdCall.runOnThreadOption { handler?.onCaptured(null, null) }
            return
        }
        if (isOnHold()) {
            SendBirdCall.runOnThreadOption { handler?.onCaptured(null, null) }
            return
        }
        getActivePeerConnectionClient()?.captureVideoView(isLocal, handler)
    }

    /* for DirectCall Internal - internal uses only start */
    /** Returns the recorder that is currently recording, if any. */
    internal fun getActiveRecorder(): Recorder? = recorders.firstOrNull {
        it.getState() == Recorder.State.RECORDING
    }

    /**
     * Reads the real video state of the active peer connection, not a requested value. Because
     * setLocalVideoEnabled forces false on audio calls, the status sent and the event dispatched
     * follow that value.
     */
    internal fun sendLocalVideoStatus() {
        getActivePeerConnectionClient()?.let { peerConnectionClient ->
            val isEnabled = peerConnectionClient.peerConnection.isVideoEnabled
            setLocalVideoEnabled(isEnabled)
            callId?.let { commandSender.send(VideoStatusRequest(it, isEnabled), null) }
            dispatchEvent(DirectCallEventType.LOCAL_VIDEO_SETTINGS_CHANGED)
        }
    }

    /**
     * Caller-side setup. Flags, users and options are stored before the Idle state manager is
     * created, because sending the dial reads callOptions and _customItems. The callee is built
     * from its id alone, and the call id stays null until the dial response.
     */
    override fun dial(currentUser: User, params: DialParams, handler: DialHandler?) {
        Logger.v("[DirectCall] dial()")
        setVideoCall(params.isVideoCall())
        amICallee = false
        setMyRole(DirectCallUserRole.CALLER)
        callOptions = params.getCallOptions()
        sendBirdChatOptions = params.getSendBirdChatOptions()
        _customItems = params.getCustomItems()?.toMutableMap()
        setCaller(DirectCallUser(currentUser, DirectCallUserRole.CALLER))
        setCallee(
                DirectCallUser(
                        User(params.`getCalleeId$calls_release`(), null, null, null, false),
                        DirectCallUserRole.CALLEE
                )
        )
        setLocalVideoEnabled(params.getCallOptions().getVideoEnabled())
        setLocalAudioEnabled(params.getCallOptions().getAudioEnabled())
        internalListener?.onCallActivated(this, params.getHoldActiveCall())
        // Replaces the None-state manager created in init with one in Idle state that carries the
        // callee id and the handler.
        stateManager = DirectCallStateManager(this, DirectCallIdleState(params.`getCalleeId$calls_release`(), handler)).also { stateManager ->
            stateManager.onCreate()
        }
        statsManager.setDialTime()
    }

    /**
     * Callee-side setup from the dial push. Remote constraints may dispatch settings events before
     * the Ringing state manager exists, and the ringing ack is sent only when both delivery info
     * and token arrived.
     */
    override fun onDialReceived(command: DialPushCommand) {
        Logger.v("[DirectCall] onDialReceived()")
        setVideoCall(command.isVideoCall())
        amICallee = true
        setMyRole(DirectCallUserRole.CALLEE)
        setCaller(command.getCaller())
        setCallee(command.getCallee())
        _customItems = command.getCustomItems()?.toMutableMap()
        setRemoteConstraints(command.getConstraints())
        remoteCapabilities = command.getCapabilities()
        stateManager = DirectCallStateManager(this, DirectCallRingingState(command.getTurnCredential())).also { stateManager ->
            stateManager.onCreate()
        }
        val deliveryInfo = command.`getDeliveryInfo$calls_release`()
        val shortLivedToken = command.getShortLivedToken()
        if (deliveryInfo != null && shortLivedToken != null) {
            sendRingingAck(deliveryInfo, shortLivedToken)
        }
    }

    /**
     * Builds an already-cancelled call for a cancel that arrived with no matching call. Users come
     * from the ended-call log when present, and the state manager starts in Canceled state.
     */
    override fun onCancelReceivedWithoutCall(command: CancelPushCommand) {
        Logger.v("[DirectCall] onCancelReceivedWithoutCall()")
        command.getEndedCallLog()?.let { endedCallLog ->
            setVideoCall(endedCallLog.isVideoCall())
            setCaller(endedCallLog.getCaller())
            setCallee(endedCallLog.getCallee())
        }
        setEndedCall(DirectCallEndResult.CANCELED, command.getEndedCallLog())
        amICallee = true
        setMyRole(DirectCallUserRole.CALLEE)
        stateManager = DirectCallStateManager(this, DirectCallCanceledState()).also { stateManager ->
            stateManager.onCreate()
        }
    }

    /** Sends the audio and video settings that differ from the call options, and a pending hold request. */
    internal fun sendChangedStatus() {
        // Dial and accept already sent callOptions, so only changes made since then are reported.
        // Then a hold deferred for lack of a call id is sent with the now-known id and cleared so
        // it runs once.
        val callOptions = callOptions ?: return
        val callId = getCallId() ?: return
        if (callOptions.getAudioEnabled() != isLocalAudioEnabled()) {
            commandSender.send(AudioStatusRequest(callId, isLocalAudioEnabled()), null)
        }
        if (callOptions.getVideoEnabled() != isLocalVideoEnabled()) {
            commandSender.send(VideoStatusRequest(callId, isLocalVideoEnabled()), null)
        }
        lazyHoldRequest?.invoke(false, callId)
        lazyHoldRequest = null
    }

    /**
     * Accessors let states swap the manager or read it; setStateManager does not call onCreate.
     */
    internal fun getStateManager(): DirectCallStateManager = this.stateManager
    internal fun setStateManager(stateManager: DirectCallStateManager) {
        this.stateManager = stateManager
    }

    /**
     * Set once ICE first connects. Screen share, recording and remote capture depend on it.
     */
    internal fun isIceConnectedOnce(): Boolean = this.isIceConnectedOnce
    internal fun setIceConnectedOnce(isIceConnectedOnce: Boolean) {
        this.isIceConnectedOnce = isIceConnectedOnce
    }

    internal fun getInternalListener(): DirectCallInternalListener? = this.internalListener
    internal fun setInternalListener(internalListener: DirectCallInternalListener?) {
        this.internalListener = internalListener
    }

    override fun getEndListener(): ((DirectCallInternal) -> Unit)? = this.endListener
    override fun setEndListener(endListener: ((DirectCallInternal) -> Unit)?) {
        this.endListener = endListener
    }

    internal fun getTurnChangeCompletedListener(): ((Boolean) -> Unit)? = this.turnChangeCompletedListener
    internal fun setTurnChangeCompletedListener(turnChangeCompletedListener: ((Boolean) -> Unit)?) {
        this.turnChangeCompletedListener = turnChangeCompletedListener
    }

    /**
     * Returns the supplier itself; callers invoke it to get the current count.
     */
    internal fun getActiveCallCount(): () -> Int = activeCallCount

    internal fun setActiveCallCount(activeCallCount: () -> Int) {
        this.activeCallCount = activeCallCount
    }

    internal fun getStatsManager(): StatsManager = this.statsManager

    private fun initSoundManager() {
        soundManager.init()
    }

    /**
     * Sound control is delegated to the injected SoundManager, which init has already set up.
     */
    internal fun playSound(soundType: SendBirdCall.SoundType) {
        soundManager.playSound(soundType)
    }

    internal fun stopSound(soundType: SendBirdCall.SoundType) {
        soundManager.stopSound(soundType)
    }

    internal fun releaseSoundManager() {
        soundManager.release()
    }

    internal fun updateStartedAt() {
        Logger.v("${tag()}updateStartedAt()")
        // Wall-clock start in milliseconds; getDuration measures from here until updateEndedAt
        // fixes the duration.
        startedAt = System.currentTimeMillis()
    }

    internal fun updateEndedAt() {
        // Duration is computed only for a started call. For example, start 10000 and end 70000
        // give 60000, and a clock that went backwards is clamped to 0.
        endedAt = System.currentTimeMillis()
        if (startedAt > 0) {
            duration = max(endedAt - startedAt, 0)
        }
        Logger.v("${tag()}updateEndedAt() => duration: ${getDuration()}")
    }

    internal fun startAliveTimer() {
        Logger.v("${tag()}startAliveTimer($ALIVE_INTERVAL)")
        // The first AliveRequest goes out with no delay, then one every ALIVE_INTERVAL. A tick
        // that finds no call id sends nothing.
        aliveTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    callId?.let { commandSender.send(AliveRequest(it), null) }
                }
            }, 0, ALIVE_INTERVAL)
        }
    }

    internal fun stopAliveTimer() {
        Logger.v("${tag()}stopAliveTimer()")
        aliveTimer.cancel()
    }

    internal fun sendDialRequest(calleeId: String) {
        Logger.v("${tag()}sendDialRequest(calleeId: $calleeId)")
        // Nothing is sent when callOptions is null. A failed send or an empty reply is turned into
        // an empty DialResponse with the error, so the state manager still receives a dial result.
        callOptions?.run {
            commandSender.send(
                    DialRequest(
                            calleeId,
                            isVideoCall,
                            getAudioEnabled(),
                            getVideoEnabled(),
                            _customItems,
                            localCapabilities,
                            this@DirectCallImpl.sendBirdChatOptions
                    )
            ) { command, e ->
                if (command == null || e != null) {
                    this@DirectCallImpl.stateManager.handleReceivedCommand(
                            DialResponse(),
                            e
                    )
                    return@send
                }
                this@DirectCallImpl.stateManager.handleReceivedCommand(command)
            }
        }
    }

    internal fun sendRingingAck(deliveryInfo: DeliveryInfo, shortLivedToken: String) {
        // Skipped when the call id is null.
        callId?.let {
            commandSender.send(
                    DialReceivedRequest(
                            it,
                            deliveryInfo,
                            shortLivedToken
                    ),
                    null
            )
        }
    }

    internal fun sendAcceptRequest() {
        Logger.v("${tag()}sendAcceptRequest()")
        // Needs both callOptions and a call id. Failures reach the state manager as an empty
        // AcceptResponse plus the error, the same way as in sendDialRequest.
        callOptions?.run {
            callId?.let {
                commandSender.send(
                        AcceptRequest(
                                it,
                                this.getAudioEnabled(),
                                this.getVideoEnabled(),
                                localCapabilities
                        )
                ) { command, e ->
                    if (command == null || e != null) {
                        stateManager.handleReceivedCommand(AcceptResponse(), e)
                        return@send
                    }
                    stateManager.handleReceivedCommand(command)
                }
            }
        }
    }

    internal fun sendBaseEndRequest(endRequest: BaseEndRequest) {
        Logger.v("${tag()}sendBaseEndRequest() ${endRequest.javaClass.simpleName}")
        // The end is recorded locally before sending, so the end result and call log exist even if
        // the server never replies. Send errors are ignored and only a returned command is
        // forwarded.
        setLocalEndedCall(endRequest.getEndResult())
        commandSender.send(endRequest) { command, _ ->
            if (command != null) {
                stateManager.handleReceivedCommand(command)
            }
        }
    }

    internal fun createOffer(isIceRestart: Boolean) {
        Logger.v("${tag()}createOffer(isIceRestart: $isIceRestart)")
        // Only the caller creates offers; the callee answers. The restart flag is only logged.
        if (!amICallee) {
            getActivePeerConnectionClient()?.createOffer()
        }
    }

    internal fun setRemoteDescription(type: SessionDescription.Type, sdp: String?, id: String?) {
        Logger.d("${tag()}setRemoteDescription(type: ${type.canonicalForm()})")
        // A null or empty sdp is ignored. The target client is found by id or created, which may
        // create a PREPARING client for a new id.
        if (sdp.isNullOrEmpty()) {
            return
        }
        val description = SessionDescription(type, sdp)
        val client = findPeerConnectionClientById(id)
                ?: createOrGetPeerConnectionClient(id)
        client.setRemoteDescription(description)
    }

    internal fun addRemoteIceCandidate(candidate: IceCandidate, id: String?) {
        // Candidates for an unknown id create that client, so candidates arriving before the
        // description still land on the right connection.
        val client = findPeerConnectionClientById(id)
                ?: createOrGetPeerConnectionClient(id)
        client.addRemoteIceCandidate(candidate)
    }

    internal fun removeRemoteIceCandidates(candidates: Array<IceCandidate>, id: String?) {
        val client = findPeerConnectionClientById(id)
                ?: createOrGetPeerConnectionClient(id)
        client.removeRemoteIceCandidates(candidates)
    }

    internal fun onDialFailed() {
        Logger.v("${tag()}onDialFailed()")

        // Records DIAL_FAILED as a local end, then closes media and any recorders.
        setLocalEndedCall(DirectCallEndResult.DIAL_FAILED)
        close()
    }

    internal fun abort() {
        Logger.v("${tag()}abort()")

        // Same as onDialFailed but records CANCELED.
        setLocalEndedCall(DirectCallEndResult.CANCELED)
        close()
    }

    internal fun close() {
        Logger.v("${tag()}close()")
        // Either closes the active client or, if there is none, tells the state manager the
        // connection is closed.
        closePeerConnectionClient()

        // Each running recorder is stopped and reported as NONE so the remote side's recording
        // indicator clears.
        val currentRecorders = recorders.filter { it.getState() == Recorder.State.RECORDING }
        currentRecorders.forEach { recorder ->
            recorder.`stop$calls_release`()
            commandSender.send(
                    RecordingStatusRequest(
                            recorder.getCallId(),
                            recorder.getRecordingId(),
                            recorder.getRecordingOptions().recordingType,
                            RecordingStatus.NONE
                    ), null)
        }
    }

    internal fun setCallUser(caller: DirectCallUser?, callee: DirectCallUser?) {
        setCaller(caller)
        setCallee(callee)
    }

    internal fun startStatsTimer(isReconnected: Boolean) {
        // Any previous timer is cancelled first, so only one stats timer runs. The period is
        // statsMeasureInterval seconds, for example 5 gives 5000 ms. A value of 0 or less makes
        // Timer.schedule throw IllegalArgumentException.
        stopStatsTimer()
        statsManager.isReconnected = isReconnected
        statsTimer = Timer()
        statsTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The stats manager acts as the stats observer; nothing is collected while no
                // client is ACTIVE.
                getActivePeerConnectionClient()?.peerConnection?.getStats(statsManager)
            }
        }, 0, 1000L * statsMeasureInterval)
    }

    internal fun stopStatsTimer() {
        statsTimer?.cancel()
        statsTimer = null
    }

    internal fun dispatchEvent(type: DirectCallEventType) {
        dispatchEvent(type, null)
    }

    /**
     * The first switch routes to internal hooks. RINGING goes only to the internal listener and
     * returns, and ENDED reaches the end listener before the public listener.
     */
    private fun dispatchEvent(type: DirectCallEventType, customItemKeys: List<String>?) {
        Logger.v("${tag()}dispatchEvent(type: $type), mListener = $listener")
        when (type) {
            DirectCallEventType.RINGING -> {
                internalListener?.onCallRinging(this)
                return
            }
            DirectCallEventType.ENDED -> {
                getEndListener()?.invoke(this)
            }
            else -> {/* Do nothing */
            }
        }

        // Public listener calls are posted through runOnThreadOption. Custom item and media
        // settings events are dropped once the call has ended, while ESTABLISHED, CONNECTED,
        // RECONNECTING, RECONNECTED and REMOTE_RECORDING_STATUS_CHANGED are not gated.
        when (type) {
            DirectCallEventType.ESTABLISHED -> {
                Logger.i("${tag()}onEstablished()")
                SendBirdCall.runOnThreadOption { listener?.onEstablished(this) }
            }
            DirectCallEventType.CONNECTED -> {
                Logger.i("${tag()}onConnected()")
                SendBirdCall.runOnThreadOption { listener?.onConnected(this) }
            }
            DirectCallEventType.RECONNECTING -> {
                Logger.i("${tag()}onReconnecting()")
                SendBirdCall.runOnThreadOption { listener?.onReconnecting(this) }
            }
            DirectCallEventType.RECONNECTED -> {
                Logger.i("${tag()}onReconnected()")
                SendBirdCall.runOnThreadOption { listener?.onReconnected(this) }
            }
            // Only the log level depends on the end result: errors for lost, unknown, dial-failed
            // and accept-failed, a warning for timeout, info otherwise. The listener gets onEnded
            // in every case.
            DirectCallEventType.ENDED -> when (getEndResult()) {
                DirectCallEndResult.CONNECTION_LOST, DirectCallEndResult.UNKNOWN, DirectCallEndResult.DIAL_FAILED, DirectCallEndResult.ACCEPT_FAILED -> Logger.e(
                        "${tag()}onEnded() => ${
                            getEndResult().toString().uppercase(Locale.getDefault())
                        }"
                )
                DirectCallEndResult.TIMED_OUT -> Logger.w(
                        "${tag()}onEnded() => ${
                            getEndResult().toString().uppercase(Locale.getDefault())
                        }"
                )
                else -> Logger.i(
                        "${tag()}onEnded() => ${
                            getEndResult().toString().uppercase(Locale.getDefault())
                        }"
                )
            }.run {
                SendBirdCall.runOnThreadOption { listener?.onEnded(this@DirectCallImpl) }
            }
            DirectCallEventType.UPDATE_CUSTOM_ITEMS -> {
                Logger.i("${tag()}onCustomItemsUpdated()")
                if (isOngoing()) {
                    SendBirdCall.runOnThreadOption {
                        listener?.onCustomItemsUpdated(
                                this,
                                customItemKeys ?: listOf()
                        )
                    }
                }
            }
            DirectCallEventType.DELETE_CUSTOM_ITEMS -> {
                Logger.i("${tag()}onCustomItemsDeleted()")
                if (isOngoing()) {
                    SendBirdCall.runOnThreadOption {
                        listener?.onCustomItemsDeleted(
                                this,
                                customItemKeys ?: listOf()
                        )
                    }
                }
            }
            DirectCallEventType.REMOTE_VIDEO_SETTINGS_CHANGED -> {
                Logger.i("${tag()}onRemoteVideoSettingsChanged(isEnabled: ${isRemoteVideoEnabled()})")
                if (isOngoing()) {
                    SendBirdCall.runOnThreadOption { listener?.onRemoteVideoSettingsChanged(this) }
                }
            }
            DirectCallEventType.LOCAL_VIDEO_SETTINGS_CHANGED -> {
                Logger.i("${tag()}onLocalVideoSettingsChanged(isEnabled: ${isLocalVideoEnabled()})")
                if (isOngoing()) {
                    SendBirdCall.runOnThreadOption { listener?.onLocalVideoSettingsChanged(this) }
                }
            }
            DirectCallEventType.REMOTE_AUDIO_SETTINGS_CHANGED -> {
                Logger.i("${tag()}onRemoteAudioSettingsChanged(isEnabled: ${isRemoteAudioEnabled()})")
                if (isOngoing()) {
                    SendBirdCall.runOnThreadOption { listener?.onRemoteAudioSettingsChanged(this) }
                }
            }
            DirectCallEventType.REMOTE_RECORDING_STATUS_CHANGED -> {
                Logger.i("${tag()}onRemoteRecordingStatusChanged(remoteRecordingStatus: ${getRemoteRecordingStatus()})")
                SendBirdCall.runOnThreadOption { listener?.onRemoteRecordingStatusChanged(this) }
            }
            else -> {/* Do nothing */
            }
        }
    }

    /* for DirectCall Internal - internal uses only end */

    /* for DirectCall Internal - connection uses only start */
    internal fun sendOfferRequest(sdp: String, sdpCookie: String?) {
        Logger.v("${tag()}sendOfferRequest()")
        // With ignoreInitialSdp set, an offer without a cookie is dropped. One that carries a
        // cookie is still sent.
        if (ignoreInitialSdp && sdpCookie.isNullOrEmpty()) {
            Logger.e("${tag()} offer ignored")
            return
        }
        callId?.let {
            commandSender.send(OfferRequest(it, sdp, sdpCookie), null)
        }
    }

    internal fun sendAnswerRequest(sdp: String, sdpCookie: String?) {
        Logger.v("${tag()}sendAnswerRequest()")
        // Same cookie filter as sendOfferRequest, applied to answers.
        if (ignoreInitialSdp && sdpCookie.isNullOrEmpty()) {
            Logger.e("${tag()} answer ignored")
            return
        }
        callId?.let {
            commandSender.send(AnswerRequest(it, sdp, sdpCookie), null)
        }
    }

    internal fun sendCandidateRequest(candidate: IceCandidate, sdpCookie: String?) {
        Logger.v("${tag()}sendCandidateRequest()")
        // The WebRTC candidate is converted to the Candidate model field by field; nothing is sent
        // without a call id.
        callId?.let {
            commandSender.send(
                    CandidateRequest(
                            it,
                            Candidate(
                                    candidate.sdp,
                                    candidate.sdpMLineIndex,
                                    candidate.sdpMid
                            ),
                            sdpCookie
                    ), null
            )
        }
    }

    internal fun sendRemoveCandidatesRequest(candidates: Array<out IceCandidate>, sdpCookie: String?) {
        Logger.v("${tag()}sendRemoveCandidatesRequest()")
        // All removed candidates go out in one request, in their original order.
        val iceCandidatesDict = mutableListOf<Candidate>()
        for (candidate in candidates) {
            iceCandidatesDict.add(
                    Candidate(
                            candidate.sdp,
                            candidate.sdpMLineIndex,
                            candidate.sdpMid
                    )
            )
        }
        callId?.let {
            commandSender.send(
                    RemoveCandidatesRequest(
                            it,
                            iceCandidatesDict,
                            sdpCookie
                    ), null
            )
        }
    }

    internal fun setRemoteConstraints(constraints: Constraints?) {
        // Null constraints leave both flags untouched. Each setter dispatches only if its value
        // changes.
        if (constraints != null) {
            setRemoteAudioEnabled(constraints.getAudioConstraints())
            setRemoteVideoEnabled(constraints.getVideoConstraints())
        }
    }

    /**
     * Null and empty ids count as the same id. For example, a lookup with "" matches a client
     * whose peerConnectionId is null; otherwise ids must be equal.
     */
    internal fun findPeerConnectionClientById(peerConnectionId: String?): PeerConnectionClient? {
        return peerConnectionClients.firstOrNull { pc ->
            (peerConnectionId.isNullOrEmpty() && pc.peerConnectionId.isNullOrEmpty()) ||
                    peerConnectionId == pc.peerConnectionId
        }
    }

    internal fun getActivePeerConnectionClient(): PeerConnectionClient? {
        return findPeerConnectionClientByStatus(PeerConnectionClientStatus.ACTIVE)
    }

    internal fun findPeerConnectionClientByStatus(peerConnectionClientStatus: PeerConnectionClientStatus): PeerConnectionClient? {
        return peerConnectionClients.firstOrNull { it.status == peerConnectionClientStatus }
    }

    /**
     * Returns the existing client for the id if there is one. Otherwise it creates a client that
     * is ACTIVE when none is active and PREPARING when one is, sharing the active client's
     * eglBase.
     */
    internal fun createOrGetPeerConnectionClient(id: String?): PeerConnectionClient {
        Logger.d("${tag()}createPeerConnectionClient(id: $id)")

        findPeerConnectionClientById(id)?.let {
            return it
        } ?: run {
            val currentPeerConnectionClient = getActivePeerConnectionClient()
            val peerConnectionClientStatus = if (currentPeerConnectionClient != null) {
                PeerConnectionClientStatus.PREPARING
            } else PeerConnectionClientStatus.ACTIVE
            val newPeerConnectionClient = PeerConnectionClient(
                    context = context,
                    isVideoCall = isVideoCall,
                    isInitiator = !amICallee,
                    status = peerConnectionClientStatus,
                    peerConnectionId = id,
                    base = currentPeerConnectionClient?.eglBase
            )

            // A new PREPARING client retires every other PREPARING client with a different id. For
            // example, with active A, id "e1" creates B; a later "e2" closes B, marks it INACTIVE
            // and creates C.
            if (currentPeerConnectionClient != null) {
                // Cleaning up PREPARING peer connection clients
                peerConnectionClients.forEach { peerConnectionClient ->
                    if (peerConnectionClient.status == PeerConnectionClientStatus.PREPARING && peerConnectionClient.peerConnectionId != id) {
                        // With the event set to null, anything the client raises while closing has
                        // no handler in this call.
                        peerConnectionClient.peerConnectionClientEvent = null // Detach the event before closing
                        peerConnectionClient.close()
                        peerConnectionClient.status = PeerConnectionClientStatus.INACTIVE
                    }
                }
                newPeerConnectionClient.peerConnectionClientEvent = getPreparingPeerConnectionClientEvent(this)
            } else newPeerConnectionClient.peerConnectionClientEvent =
                    getActivePeerConnectionClientEvent(this)

            peerConnectionClients.add(newPeerConnectionClient)
            // Only a new ACTIVE client gets the stored local media flags applied; PREPARING
            // clients are left as built.
            if (newPeerConnectionClient.status == PeerConnectionClientStatus.ACTIVE) {
                setCallOptions(newPeerConnectionClient)
            }
            return newPeerConnectionClient
        }
    }

    internal fun setCallOptions(peerConnectionClient: PeerConnectionClient) {
        // Applied on the UI thread, using the flags as they are when that block runs.
        SendBirdCall.runOnUIThread {
            peerConnectionClient.setVideoEnabled(isLocalVideoEnabled, true)
            peerConnectionClient.setAudioEnabled(isLocalAudioEnabled)
        }
    }

    internal fun startAudioManager() {
        SendBirdCall.runOnUIThread {
            // The device callback forwards to onAudioDeviceChanged. The dialing tone plays only if
            // the state manager is in the dialing state at this point.
            getActivePeerConnectionClient()?.let { peerConnectionClient ->
                peerConnectionClient.startAudioManager(isVideoCall) { currentAudioDevice, availableAudioDevices ->
                    onAudioDeviceChanged(currentAudioDevice, availableAudioDevices)
                }
                if (stateManager.currentState is DirectCallDialingState) {
                    playSound(SendBirdCall.SoundType.DIALING)
                }
            }
        }
    }

    /**
     * Returns an empty list when there is no TURN credential or when it has no URLs.
     */
    private fun createIceServers(): List<org.webrtc.PeerConnection.IceServer> {
        val iceServers = mutableListOf<org.webrtc.PeerConnection.IceServer>()
        turnCredential?.let {
            val turnUser = it.getUserName()
            val turnPassword = it.getPassword()
            val turnUrl = it.getTurnUrls()
            val isTurnChangedEnabled = localCapabilities.contains(Capability.TURN_CHANGED) && remoteCapabilities.contains(Capability.TURN_CHANGED)
            if (turnUrl.isNotEmpty()) {
                if (isTurnChangedEnabled) {
                    // only the first TURN url is used when both sides support turn_changed
                    iceServers.add(
                            org.webrtc.PeerConnection.IceServer.builder(turnUrl[0])
                                    .setUsername(turnUser)
                                    .setPassword(turnPassword).createIceServer()
                    )
                } else {
                    // Without a shared TURN_CHANGED capability, every URL becomes a server with
                    // the same username and password. For example, URLs a and b give two servers
                    // here but only a when both sides support turn changes.
                    for (turnServer in turnUrl) {
                        iceServers.add(
                                org.webrtc.PeerConnection.IceServer.builder(turnServer)
                                        .setUsername(turnUser)
                                        .setPassword(turnPassword).createIceServer()
                        )
                    }
                }
            }
        }
        return iceServers
    }

    internal fun setPeerConnectionClientConfiguration(turnCredential: TurnCredential?) {
        // The credential is stored so createIceServers and later TURN changes can reuse it. Policy
        // precedence: test switch, then the credential's policy, then ALL when there is no
        // credential.
        this.turnCredential = turnCredential
        val transportPolicy = if (TURN_ONLY_MODE_FOR_TEST) {
            TransportPolicy.RELAY
        } else turnCredential?.getTransportPolicy() ?: TransportPolicy.ALL

        // Only the ACTIVE client is configured; nothing happens when none exists.
        getActivePeerConnectionClient()?.setConfiguration(
                iceServers = createIceServers(),
                transportPolicy = transportPolicy
        )
    }

    internal fun setLocalEndedCall(endResult: DirectCallEndResult) {
        Logger.v(
                "${tag()}setLocalEndedCall(endResult: $endResult)"
        )
        // The local user becomes the one who ended the call, and the end result is set before the
        // log check so getCallLog can return a log already assigned.
        setEndResult(endResult)
        endedBy = getLocalUser()
        // A call that never started gets start and end set to now with zero duration, so its log
        // has consistent times.
        if (startedAt == 0L) {
            updateStartedAt()
            endedAt = startedAt
            duration = 0
        }

        // The log is built once. A log already assigned, such as one from setEndedCall, is kept. A
        // missing local user leaves endedBy as an empty id.
        if (getCallLog() == null) {
            val participants = mutableListOf<DirectCallUser>().apply {
                getCallee()?.let { add(it) }
                getCaller()?.let { add(it) }
            }
            callLog = DirectCallLog(
                    getCallId(),
                    startedAt,
                    endedAt,
                    getDuration(),
                    getMyRole(),
                    getEndedBy()?.getUserId() ?: "",
                    participants,
                    getEndResult(),
                    isVideoCall(),
                    _customItems,
                    false
            )
        }
    }

    /**
     * The server's log wins over local values. With a null log, duration becomes 0 and both caller
     * and callee are cleared.
     */
    internal fun setEndedCall(endResult: DirectCallEndResult, callLog: DirectCallLog?) {
        Logger.v(
                "${tag()}setEndedCall(endResult: $endResult, duration: ${callLog?.getDuration()})"
        )
        this.callLog = callLog
        setEndResult(endResult)
        this.endedBy = callLog?.getEndedBy()
        this.duration = callLog?.getDuration() ?: 0L
        setCaller(callLog?.getCaller())
        setCallee(callLog?.getCallee())
    }

    private fun closePeerConnectionClient() {
        val peerConnectionClient = getActivePeerConnectionClient()
        // onPeerConnectionClosed is reached only when there is no active client or it is already
        // closed. Otherwise it is closed here, and its audio manager is stopped afterwards on the UI
        // thread.
        if (peerConnectionClient != null && peerConnectionClient.isClosed.not()) {
            Logger.v("${tag()}closePeerConnectionClient()")
            peerConnectionClient.close()
            SendBirdCall.runOnUIThread(DirectCallImplClosePeerConnectionClient1(peerConnectionClient))
            return
        }
        // Reached when there is no active client or it is already closed; the state manager then
        // moves on without waiting for a close.
        stateManager.onPeerConnectionClosed()
    }

    /**
     * A null snapshot is ignored.
     */
    private fun applyCustomItemSnapshot(snapshot: CustomItemSnapshot?) {
        if (snapshot == null) {
            return
        }

        Logger.v(
                "[DirectCall] applyCustomItemSnapshot() current custom item: ${this._customItems}, snapshot: ${snapshot.getCustomItems()}"
        )

        // Uses >=, so a snapshot with the same time as the last applied change is skipped as well.
        if (this.customItemsLastAffectedAt >= snapshot.getAffectedAt()) {
            Logger.v("[DirectCall] applyCustomItemSnapshot() current custom item is up to date.")
            return
        }

        // Diff against the current items. Keys new in the snapshot or with a changed value are
        // updated, and current keys missing from the snapshot are deleted. For example, current
        // {a:1,b:2} and snapshot {a:1,b:3,c:4} give updated [b,c]; snapshot {a:1} gives deleted
        // {b}.
        val snapshotCustomItems = snapshot.getCustomItems() ?: mapOf()
        val currentCustomItems = getCustomItems()
        val updatedKeys = mutableListOf<String>()
        val deletedKeys = mutableSetOf<String>().apply { addAll(currentCustomItems.keys) }
        for ((key, value) in snapshotCustomItems) {
            if (deletedKeys.contains(key)) {
                // TextUtils.equals also treats two null values as equal, so a key that stays null
                // is not reported.
                if (!TextUtils.equals(value, currentCustomItems[key])) {
                    updatedKeys.add(key)
                }
                deletedKeys.remove(key)
            } else {
                updatedKeys.add(key)
            }
        }
        // Items are stored before the events so listeners reading getCustomItems see the new
        // values.
        setCustomItems(snapshotCustomItems, snapshot.getAffectedAt())

        if (updatedKeys.isNotEmpty()) {
            dispatchEvent(DirectCallEventType.UPDATE_CUSTOM_ITEMS, updatedKeys)
        }
        if (deletedKeys.isNotEmpty()) {
            dispatchEvent(DirectCallEventType.DELETE_CUSTOM_ITEMS, deletedKeys.toList())
        }
    }

    /** Set custom items. */
    private fun setCustomItems(customItems: Map<String, String?>?, affectedAt: Long) {
        // Uses a strict >, so an update with the same time is accepted, unlike the >= check for
        // snapshots. A null map clears the items.
        if (this.customItemsLastAffectedAt > affectedAt) {
            return
        }
        this._customItems = customItems?.let { LinkedHashMap(it) }
        this.customItemsLastAffectedAt = affectedAt
    }

    /**
     * Ignored unless both sides list TURN_CHANGED. The credential is stored even when it is null,
     * but only a non-null one builds a client.
     */
    internal fun onTurnChangedReceived(turnCredential: TurnCredential?, eventId: String) {
        Logger.d("${tag()}onTurnChangedReceived(turnUrl: ${turnCredential?.getTurnUrls()}, eventId: $eventId)")
        if (!(localCapabilities.contains(Capability.TURN_CHANGED) && remoteCapabilities.contains(
                        Capability.TURN_CHANGED
                ))
        ) {
            Logger.d("${tag()}turn_changed is not supported. local capabilities: $localCapabilities, remote capabilities: $remoteCapabilities")
            return
        }
        this.turnCredential = turnCredential
        turnCredential?.run {
            val transportPolicy = this.getTransportPolicy()
            // The event id becomes the peer connection id. While an active client exists, this
            // builds a PREPARING client with the new servers, and the caller then offers on it.
            createOrGetPeerConnectionClient(eventId).apply {
                setConfiguration(
                        iceServers = createIceServers(),
                        transportPolicy = transportPolicy
                )

                if (!amICallee) {
                    createOffer()
                }
            }
        }
    }

    /**
     * Transitions are worked out against the old holder set before it is replaced: empty to
     * non-empty holds media, non-empty to empty releases it.
     */
    internal fun onHoldEvent(isLocalUser: Boolean, isUserOnHold: Boolean, holdedBy: Set<String>) {
        Logger.d("${tag()}onHoldEvent(isLocalUser: $isLocalUser, isUserOnHold: $isUserOnHold, holdedBy: $holdedBy)")
        val shouldSendHoldCommand = this.holdedBy.isEmpty() && holdedBy.isNotEmpty()
        val shouldSendUnholdCommand = this.holdedBy.isNotEmpty() && holdedBy.isEmpty()
        this.holdedBy.clear()
        this.holdedBy.addAll(holdedBy)

        // Starting a hold stops any screen share, then holds the active client's media.
        if (shouldSendHoldCommand) {
            stopScreenShare(null)
            getActivePeerConnectionClient()?.hold()
        }
        if (shouldSendUnholdCommand) {
            // Release restores media from the stored local flags, including mute changes made
            // during the hold.
            getActivePeerConnectionClient()?.unhold(isLocalAudioEnabled(), isLocalVideoEnabled())
        }
        // The listener hears every hold change, including ones that only add or remove one of
        // several holders without a media transition.
        SendBirdCall.runOnThreadOption {
            listener?.onUserHoldStatusChanged(
                    this,
                    isLocalUser,
                    isUserOnHold
            )
        }
    }

    /**
     * Log prefix: the callee side shows the local user id, the caller side the call id.
     */
    internal fun tag(): String {
        return if (amICallee) {
            "[DirectCall][Callee][${getLocalUser()?.getUserId()} "
        } else {
            "[DirectCall][Caller][${getCallId()}] "
        }
    }

    /**
     * Replaces remote media flags and custom items from a full snapshot. Remote recording counts
     * as RECORDING whenever the snapshot holds any recording entry.
     */
    override fun onSnapshotReceived(snapshot: DirectCallSnapshot?) {
        if (snapshot == null) {
            return
        }
        setRemoteAudioEnabled(snapshot.isAudioEnabled())
        setRemoteVideoEnabled(snapshot.isVideoEnabled())
        applyCustomItemSnapshot(snapshot.getCustomItemSnapshot())
        setRemoteRecordingStatus(if (snapshot.getRecordingSnapshot() != null) RecordingStatus.RECORDING else RecordingStatus.NONE)
    }

    /**
     * Media, recording, custom item, turn change, dial-received and hold pushes are handled here.
     * Anything else goes to the state manager.
     */
    override fun onEvent(command: Command) {
        Logger.v("${tag()}onEvent(command: ${command.javaClass.simpleName})")
        when {
            command is VideoStatusPushCommand -> setRemoteVideoEnabled(command.isEnabled())
            command is AudioStatusPushCommand -> setRemoteAudioEnabled(command.isEnabled())
            command is RecordingStatusPushCommand -> setRemoteRecordingStatus(command.getRecordingStatus())
            command is UpdateCustomItemsPushCommand -> {
                // Applied only with items present and at least one key. The event is dispatched
                // even if setCustomItems dropped the items as older.
                if (command.getCustomItems() != null && command.getUpdatedKeys().isNullOrEmpty().not()) {
                    setCustomItems(command.getCustomItems(), command.getAffectedAt())
                    dispatchEvent(
                            DirectCallEventType.UPDATE_CUSTOM_ITEMS,
                            command.getUpdatedKeys()
                    )
                }
            }
            command is DeleteCustomItemsPushCommand -> {
                if (command.getCustomItems() != null && command.getDeletedKeys().isNullOrEmpty().not()) {
                    setCustomItems(command.getCustomItems(), command.getAffectedAt())
                    dispatchEvent(
                            DirectCallEventType.DELETE_CUSTOM_ITEMS,
                            command.getDeletedKeys()
                    )
                }
            }
            // A decline on another device is passed to the state manager as its decline response.
            command is OtherDeviceDeclinedPushCommand -> stateManager.handleReceivedCommand(
                    command.`getDeclineResponse$calls_release`()
            )
            command is TurnChangedPushCommand -> onTurnChangedReceived(
                    command.`getTurnCredential$calls_release`(),
                    command.`getEventId$calls_release`()
            )
            command is DialReceivedPushCommand -> statsManager.setPostDialDelay()
            command is HoldPushCommand -> {
                wasHoldCommandRelayed = command.isRelayed()
                // A relayed push changes only the remote user's entry according to isPeerOnHold; a
                // direct push brings the full holder list.
                val newHoldedBy = if (command.isRelayed()) {
                    if (command.isPeerOnHold()) {
                        holdedBy.addIfNotNull(getRemoteUser()?.getUserId())
                    } else holdedBy.removeIfNotNull(getRemoteUser()?.getUserId())
                    holdedBy
                } else command.getHoldedBy()
                onHoldEvent(
                        isLocalUser = false,
                        isUserOnHold = command.isPeerOnHold(),
                        holdedBy = newHoldedBy.toSet()
                )
            }
            else -> stateManager.handleReceivedCommand(command)
        }
    }

    /**
     * Logging and the callback both run through runOnThreadOption; the listener gets a mutable
     * copy of the set.
     */
    override fun onAudioDeviceChanged(newAudioDevice: AudioDevice?, audioDevices: Set<AudioDevice>) {
        SendBirdCall.runOnThreadOption {
            Logger.i(
                    "${tag()}onAudioDeviceChanged(currentAudioDevice: $newAudioDevice, availableAudioDevices: $audioDevices)"
            )
            listener?.onAudioDeviceChanged(this, newAudioDevice, audioDevices.toMutableSet())
        }
    }

    /**
     * Stops the current state timer and starts a new one with the given delay.
     */
    internal fun setStateTimerDelay(delay: Long) {
        stateManager.stopStateTimer()
        stateManager.startStateTimer(delay)
    }

    /**
     * Without an active client the capturer is not applied.
     */
    internal fun setCustomVideoCapturer(videoCapturer: VideoCapturer?) {
        getActivePeerConnectionClient()?.setCustomVideoCapturer(videoCapturer)
    }

    /**
     * Replays a TURN change with only the first stored URL. It returns false when no credential is
     * stored, and first() throws NoSuchElementException when the URL list is empty.
     */
    internal fun simulateTurnChanged(eventId: String): Boolean {
        Logger.d("${tag()}simulateTurnChanged(eventId: $eventId)")
        return turnCredential?.run {
            val turnUrls = this.getTurnUrls()
            onTurnChangedReceived(
                    TurnCredential(
                            listOf(turnUrls.first()),
                            getUserName(),
                            getPassword(),
                            getTransportPolicy()
                    ),
                    eventId
            )
            true
        } ?: false
    }

    /**
     * Later sends on this call use the new sender; the stats manager keeps the sender it was built
     * with.
     */
    internal fun setCustomCommandSender(commandSender: CommandSender) {
        Logger.d("${tag()}setCustomCommandSender(commandSender: $commandSender)")
        this.commandSender = commandSender
    }

    /**
     * Accessors for the flag that filters cookie-less offers and answers.
     */
    internal fun getIgnoreInitialSdp(): Boolean = this.ignoreInitialSdp
    internal fun setIgnoreInitialSdp(ignoreInitialSdp: Boolean) {
        this.ignoreInitialSdp = ignoreInitialSdp
    }

    /**
     * Events passed to dispatchEvent. RINGING reaches only the internal listener, and the custom
     * item events carry the affected keys.
     */
    enum class DirectCallEventType {
        ESTABLISHED,
        CONNECTED,
        RECONNECTING,
        RECONNECTED,
        ENDED,
        RINGING,
        UPDATE_CUSTOM_ITEMS, // keys
        DELETE_CUSTOM_ITEMS, // keys
        REMOTE_VIDEO_SETTINGS_CHANGED,
        LOCAL_VIDEO_SETTINGS_CHANGED,
        REMOTE_AUDIO_SETTINGS_CHANGED,
        REMOTE_RECORDING_STATUS_CHANGED
    }
}
