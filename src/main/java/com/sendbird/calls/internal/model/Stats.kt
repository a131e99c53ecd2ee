/*
 * Helpers that read values from a WebRTC stats map keyed by stats id, matching entries by id
 * prefix. There are also two Android queries, for the Wi-Fi signal level and the carrier name.
 * getTransportInfo follows ids from a transport entry to its selected candidate pair and then to
 * the local candidate. getMos turns jitter, delay and loss into a quality score.
 */
package com.sendbird.calls.internal.model

import android.content.Context
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import org.webrtc.RTCStats

/**
 * Prefixes of stats ids, used to find entries by key.
 */
private const val INBOUND_AUDIO = "RTCInboundRTPAudioStream"
private const val INBOUND_VIDEO = "RTCInboundRTPVideoStream"
private const val OUTBOUND_AUDIO = "RTCOutboundRTPAudioStream"
private const val OUTBOUND_VIDEO = "RTCOutboundRTPVideoStream"
private const val REMOTE_INBOUND_AUDIO = "RTCRemoteInboundRtpAudioStream"
private const val REMOTE_INBOUND_VIDEO = "RTCRemoteInboundRtpVideoStream"
private const val SENDER_VIDEO = "RTCMediaStreamTrack_sender"
private const val RECEIVER_VIDEO = "RTCMediaStreamTrack_receiver"
private const val VIDEO_SOURCE = "RTCVideoSource"

// Reads member [name] of the first stats whose id starts with [prefix] and, if given, whose "kind" equals [kind].
internal fun getMember(
    stats: Map<String, RTCStats>,
    prefix: String,
    name: String,
    kind: String? = null
): Any? {
    return try {
        // The first match depends on the map's iteration order. Any exception is printed and null
        // is returned.
        stats.entries.find { (key, value) -> key.startsWith(prefix) && (kind == null || value.members["kind"] == kind) }?.let { it.value.members?.get(name) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

internal fun Map<String, RTCStats>.getCodec(isVideo: Boolean): String? {
    // The inbound stream's codecId names another entry in the same map, whose mimeType is
    // returned.
    return (entries.find { it.key.startsWith(if (isVideo) INBOUND_VIDEO else INBOUND_AUDIO) }?.value?.members?.get("codecId") as? String)?.let { get(it)?.members?.get("mimeType") as? String }
}

internal fun getWifiLevel(context: Context): Int {
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val rssi = wifiManager.connectionInfo.rssi
    // Buckets the RSSI into signal levels 0 to 4.
    val level = WifiManager.calculateSignalLevel(rssi, 5)
    return level
}

internal fun getNetworkOperator(context: Context): String {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    // Returns an empty string when no telephony service is available.
    return telephonyManager?.networkOperatorName ?: ""
}

internal fun getTransportInfo(stats: Map<String, RTCStats>): TransportInfo? {
    return stats
        .filter { (key, value) -> key.startsWith("RTCTransport") && value.members.containsKey("selectedCandidatePairId") }
        .values
        .firstNotNullOfOrNull { rtcStats ->
            val selectedCandidatePairId = rtcStats.members["selectedCandidatePairId"] as? String
            // The chain runs from transport to selected candidate pair to local candidate. The
            // first transport whose chain resolves supplies the TransportInfo.
            stats[selectedCandidatePairId]?.let { rtcStats2 ->
                val localCandidateId = rtcStats2.members["localCandidateId"] as? String
                stats[localCandidateId]
            }
        }
        ?.let { rtcStats ->
            TransportInfo(
                rtcStats.members["networkType"] as? String,
                rtcStats.members["ip"] as? String,
                rtcStats.members["port"] as? Int,
                rtcStats.members["protocol"] as? String,
                rtcStats.members["relayProtocol"] as? String,
                rtcStats.members["candidateType"] as? String
            )
        }
}

internal fun getTimestamp(map: Map<String, RTCStats>): Double {
    // Uses the timestamp of the first remote-inbound entry, or 0.0 when there is none.
    val key = map.keys.firstOrNull { it.startsWith("RTCRemoteInbound") } ?: return 0.0
    return map[key]?.let { it.timestampUs } ?: 0.0
}

// Estimates a mean opinion score between 1.0 and 4.5 from jitter, rtt and packet loss rate.
internal fun getMos(jitter: Int, rtt: Int, packetsLostRate: Double): Double {
    // Invalid input returns 0.0, which lies outside the normal 1.0 to 4.5 range.
    if (jitter < 0 || rtt < 0 || packetsLostRate.isNaN()) return 0.0

    // Example: jitter 10, rtt 40 and 1% loss give latency 70 and factor 70 / 40 = 1.75. That makes
    // calculatedMos 93.2 - 1.75 - 2.5 = 88.95, and the result about 1 + 3.113 + 0.199 = 4.31.
    val effectiveLatency = jitter * 2 + rtt + 10.0
    // At or above 160 ms, each millisecond costs four times as much (1/10 instead of 1/40). Both
    // branches give 4 at 160, so the curve stays continuous.
    val latencyFactor = if (effectiveLatency < 160) {
        effectiveLatency / 40
    } else {
        (effectiveLatency - 120) / 10
    }
    val calculatedMos = 93.2 - latencyFactor - packetsLostRate * 2.5

    val mos = when {
        calculatedMos < 0 -> 1.0
        calculatedMos >= 100 -> 4.5
        else -> 1 + 0.035 * calculatedMos + (calculatedMos * (calculatedMos - 60) * (100 - calculatedMos)) * 7e-6
    }

    return mos
}
