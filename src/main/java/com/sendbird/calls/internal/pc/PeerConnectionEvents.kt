package com.sendbird.calls.internal.pc

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.StatsReport

/**
 * What a PeerConnection reports to its client: descriptions and candidates to signal, ICE and
 * connection state changes, errors, closing and local video changes.
 */
interface PeerConnectionEvents {
    fun onLocalDescription(isInitiator: Boolean, description: SessionDescription?)
    fun onIceCandidate(candidate: IceCandidate)
    fun onIceCandidatesRemoved(candidates: Array<IceCandidate>)
    fun onIceConnected()
    fun onIceDisconnected()
    fun onIceFailed()
    fun onConnected()
    fun onDisconnected()
    fun onFailed()
    fun onPeerConnectionClosed()
    fun onPeerConnectionStatsReady(reports: Array<StatsReport>)
    fun onPeerConnectionError(description: String)
    fun onPeerConnectionAudioError(description: String)
    fun onLocalVideoSettingsChanged()
}
