package com.sendbird.calls.internal.pc

import org.webrtc.MediaConstraints
import org.webrtc.SessionDescription

/** Capture size used until a call asks for another one. */
internal val DEFAULT_RESOLUTION: Resolution = Resolution.RESOLUTION_720P

internal fun createSessionDescription(type: SessionDescription.Type, sdp: String) = SessionDescription(type, sdp)

/** Offers and answers receive audio and video; an ICE restart is asked for when reconnecting. */
internal fun getMediaConstraints(isIceRestart: Boolean) = MediaConstraints().apply {
    // Receive-only directions are asked for as well, so an offer always carries both audio and
    // video m-lines.
    mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
    mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
    if (isIceRestart) {
        mandatory.add(MediaConstraints.KeyValuePair("IceRestart", "true"))
    }
}

/** The codec name as SDP writes it: both H264 profiles are "H264". */
internal fun getSdpVideoCodecName(parameters: PeerConnectionParameters): String {
    // No codec set means VP8.
    val codec = parameters.videoCodec ?: return "VP8"
    return if (codec.startsWith("H264")) "H264" else codec
}

/** WebRTC field trials for the parameters: FlexFEC and the minimized audio resampling. */
internal fun getFieldTrials(parameters: PeerConnectionParameters): String {
    var fieldTrials = ""
    // Each trial is "Name/Group/" and ends in a slash, so the strings join by plain concatenation.
    if (parameters.videoFlexfecEnabled) {
        fieldTrials += "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/"
    }
    if (parameters.disableWebRtcAGCAndHPF) {
        fieldTrials += "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/"
    }
    return fieldTrials
}

/**
 * Moves the payload types of [codec] to the front of the audio or video m-line, so the other side
 * picks it first. The SDP is returned unchanged when it has no such m-line or codec.
 */
internal fun preferCodec(sdp: String, codec: String, isAudio: Boolean): String {
    // SDP lines are separated by CRLF.
    val lines = sdp.split("\r\n").toMutableList()
    val mediaPrefix = if (isAudio) "m=audio " else "m=video "
    val mLineIndex = lines.indexOfFirst { it.startsWith(mediaPrefix) }
    if (mLineIndex == -1) return sdp
    // Example: "a=rtpmap:111 opus/48000/2" matches codec "opus" and yields 111. The codec name is
    // escaped so its characters match literally.
    val rtpmap = Regex("^a=rtpmap:(\\d+) ${Regex.escape(codec)}(/\\d+)+\\s*$")
    val preferred = lines.mapNotNull { rtpmap.find(it)?.groupValues?.get(1) }
    if (preferred.isEmpty()) return sdp
    // An m-line is "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98", where the first three parts are media,
    // port and protocol. If the preferred types are [98], the line becomes "... SAVPF 98 96 97".
    val parts = lines[mLineIndex].split(" ")
    // Without payload types there is nothing to reorder.
    if (parts.size <= 3) return sdp
    val header = parts.subList(0, 3)
    val rest = parts.subList(3, parts.size).filter { it !in preferred }
    lines[mLineIndex] = (header + preferred + rest).joinToString(" ")
    return lines.joinToString("\r\n")
}
