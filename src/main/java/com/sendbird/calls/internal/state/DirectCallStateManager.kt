/*
 * Drives one direct call through a state machine by forwarding timer expiries, received server
 * commands and local or peer-connection events to the current DirectCallState object. Every state
 * callback goes through doStateAction, which holds this manager's monitor, so handlers from timer
 * threads, the executor thread and command callers never overlap. Public event methods queue their
 * work on a single background thread, while handleReceivedCommand runs on the caller's thread.
 * changeState destroys the old state before creating the new one. Offer and answer commands
 * carrying both an SDP and a peer connection id are applied straight to the call without involving
 * the state.
 */
package com.sendbird.calls.internal.state

import com.sendbird.calls.DirectCallImpl
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.directcall.AcceptPushCommand
import com.sendbird.calls.internal.command.directcall.AcceptRequest
import com.sendbird.calls.internal.command.directcall.AcceptResponse
import com.sendbird.calls.internal.command.directcall.AnswerPushCommand
import com.sendbird.calls.internal.command.directcall.BaseEndPushCommand
import com.sendbird.calls.internal.command.directcall.BaseEndResponse
import com.sendbird.calls.internal.command.directcall.CandidatePushCommand
import com.sendbird.calls.internal.command.directcall.DialResponse
import com.sendbird.calls.internal.command.directcall.OfferPushCommand
import com.sendbird.calls.internal.command.directcall.OtherDeviceAcceptedPushCommand
import com.sendbird.calls.internal.command.directcall.RemoveCandidatesPushCommand
import com.sendbird.calls.internal.command.directcall.SignalingPushCommand
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.internal.util.uncompress
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executors
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

internal class DirectCallStateManager(
    val directCall: DirectCallImpl,
    currentState: DirectCallState
) {
    /**
     * Runs the queued public event methods one at a time, in the order they were submitted.
     */
    private val singleThreadExecutor = Executors.newSingleThreadExecutor()

    /**
     * Becomes null after stopStateTimer; each startStateTimer assigns a fresh Timer whose single
     * task fires once.
     */
    private var stateTimer: Timer? = Timer()

    private var connectionTimer: Timer? = Timer()

    /**
     * Only changeState replaces this after construction, so every transition goes through its
     * onDestroy/onCreate pair.
     */
    var currentState: DirectCallState = currentState
        private set

    /**
     * changeState runs onCreate only for the next state, so the initial state's setup happens only
     * if this is called after construction.
     */
    fun onCreate() {
        currentState.onCreate(this)
    }

    fun changeState(nextState: DirectCallState) {
        Logger.v("${tag()} changeState(). ${currentState.stateName} => ${nextState.stateName}")
        // States are compared by name, not identity, so asking for the state already in place
        // reruns neither onDestroy nor onCreate.
        if (currentState.stateName == nextState.stateName) {
            return
        }
        // currentState is switched before the new onCreate runs, so a changeState called from
        // inside that onCreate compares against the new state.
        currentState.onDestroy(this)
        currentState = nextState
        currentState.onCreate(this)
    }

    fun startStateTimer(interval: Long) {
        Logger.v("${tag()}[${currentState.stateName}] => startStateTimer($interval)")
        // The task fires once after interval milliseconds and calls onStateTimeout on whichever
        // state is current at that moment, not necessarily the state that started the timer.
        stateTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    doStateAction {
                        currentState.onStateTimeout(this@DirectCallStateManager)
                    }
                }
            }, interval)
        }
    }

    fun stopStateTimer() {
        Logger.v("${tag()}[${currentState.stateName}] => stopStateTimer()")
        stateTimer?.cancel()
        stateTimer = null
    }

    fun startConnectionTimer() {
        // The option is in seconds; for example, 30 gives 30 * 1000L = 30000 ms, computed as a
        // Long.
        val interval = SendBirdCall.Options.callConnectionTimeoutSec * 1000L
        Logger.v("${tag()}[${currentState.stateName}] => startConnectionTimer($interval)")
        connectionTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    doStateAction {
                        currentState.onConnectionTimeout(this@DirectCallStateManager)
                    }
                }
            }, interval)
        }
    }

    fun stopConnectionTimer() {
        Logger.v("${tag()}[${currentState.stateName}] => stopConnectionTimer()")
        connectionTimer?.cancel()
        connectionTimer = null
    }

    @JvmOverloads
    fun handleReceivedCommand(command: Command, e: SendBirdException? = null) {
        Logger.v("${tag()} handleCommand(command: $command, e: $e)")
        // Runs on the calling thread, unlike accept() or end(), which queue on the executor; both
        // paths are serialized by doStateAction's lock.
        doStateAction {
            when (command) {
                is DialResponse -> {
                    currentState.onDialAckReceived(this, command, e)
                }
                is AcceptRequest -> {
                    // A received AcceptRequest reaches the same state handler as the public
                    // accept().
                    currentState.accept(this)
                }
                is AcceptResponse -> {
                    currentState.onAcceptAckReceived(this, command, e)
                }
                is AcceptPushCommand -> {
                    currentState.onAcceptReceived(this, command)
                }
                is OtherDeviceAcceptedPushCommand -> {
                    currentState.onOtherDeviceAccepted(this)
                }
                is BaseEndResponse -> {
                    currentState.onEndAckReceived(this, command, e)
                }
                is BaseEndPushCommand -> {
                    currentState.onEndReceived(this, command)
                }
                is SignalingPushCommand -> {
                    // Only the first matching branch runs, so a command matching an earlier type
                    // above never reaches this signaling branch.
                    when (command) {
                        is OfferPushCommand -> {
                            val sdp = command.sdp
                            val peerConnectionId = command.peerConnectionId
                            // With both values present, the decompressed SDP is applied to the
                            // peer connection with that id and the state is not told; otherwise
                            // the whole command goes to the state.
                            if (peerConnectionId != null && sdp != null) {
                                sdp.uncompress { uncompressedSdp ->
                                    directCall.setRemoteDescription(
                                        type = SessionDescription.Type.OFFER,
                                        sdp = uncompressedSdp,
                                        id = peerConnectionId
                                    )
                                }
                            } else {
                                currentState.onOfferReceived(this, command)
                            }
                        }
                        is AnswerPushCommand -> {
                            val sdp = command.sdp
                            val peerConnectionId = command.peerConnectionId
                            if (peerConnectionId != null && sdp != null) {
                                sdp.uncompress { uncompressedSdp ->
                                    directCall.setRemoteDescription(
                                        type = SessionDescription.Type.ANSWER,
                                        sdp = uncompressedSdp,
                                        id = peerConnectionId
                                    )
                                }
                            } else {
                                currentState.onAnswerReceived(this, command)
                            }
                        }
                        is CandidatePushCommand -> {
                            // A command with no candidate is ignored; the peer connection id is
                            // passed along even when it is null.
                            command.candidate?.let {
                                directCall.addRemoteIceCandidate(
                                    candidate = IceCandidate(it.sdpMid, it.sdpMLineIndex, it.sdp),
                                    id = command.peerConnectionId
                                )
                            }
                        }
                        is RemoveCandidatesPushCommand -> {
                            val candidates = command.candidates
                            // A null or empty candidate list results in no call.
                            if (candidates?.isNotEmpty() == true) {
                                directCall.removeRemoteIceCandidates(
                                    candidates = candidates.map {
                                        IceCandidate(it.sdpMid, it.sdpMLineIndex, it.sdp)
                                    }.toTypedArray(),
                                    id = command.peerConnectionId
                                )
                            }
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Returns immediately; the state's accept runs later on the executor thread, or not at all if
     * the executor is shut down.
     */
    fun accept() = runOnSingleThreadExecutor {
        doStateAction {
            currentState.accept(this)
        }
    }

    fun end() = runOnSingleThreadExecutor {
        doStateAction {
            currentState.end(this)
        }
    }

    fun unknownEnd() = runOnSingleThreadExecutor {
        doStateAction {
            currentState.unknownEnd(this)
        }
    }

    fun onPeerConnectionConnected() = runOnSingleThreadExecutor {
        doStateAction {
            currentState.onPeerConnectionConnected(this)
        }
    }

    fun onPeerConnectionReconnecting() = runOnSingleThreadExecutor {
        doStateAction {
            currentState.onPeerConnectionReconnecting(this)
        }
    }

    fun onPeerConnectionClosed() = runOnSingleThreadExecutor {
        doStateAction {
            currentState.onPeerConnectionClosed(this)
        }
    }

    /**
     * Locks on this manager; Java monitors are reentrant, so a state handler may trigger another
     * doStateAction on the same thread without deadlocking.
     */
    @Synchronized
    private fun doStateAction(runnable: Runnable) {
        runnable.run()
    }

    private fun runOnSingleThreadExecutor(runnable: Runnable) {
        // After shutdown the task is dropped silently instead of letting execute throw
        // RejectedExecutionException.
        if (!singleThreadExecutor.isShutdown) {
            singleThreadExecutor.execute(runnable)
        }
    }

    /**
     * Evaluated on each log call, so the role label always follows the call's current amICallee
     * value.
     */
    private fun tag() = if (directCall.amICallee) {
        "[DirectCallStateManager][Callee]"
    } else {
        "[DirectCallStateManager][Caller]"
    }
}
