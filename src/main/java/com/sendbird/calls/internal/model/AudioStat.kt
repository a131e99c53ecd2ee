/*
 * Builds one audio quality snapshot from a WebRTC stats map. It reads inbound, outbound and
 * remote-inbound audio entries through getMember and the codec through getCodec. When a previous
 * AudioStat is passed, per-interval packet counts are the differences from its cumulative totals.
 * Snapshots are combined in place by append or merge, and jitter and rtt are kept as
 * count-weighted averages. packetsLostRate and mos are recomputed on every read, and toJson writes
 * each field under a snake_case key.
 */
package com.sendbird.calls.internal.model

import com.sendbird.calls.internal.util.addNullable
import com.sendbird.calls.internal.util.safeDivide
import com.sendbird.calls.internal.util.safeMax
import com.sendbird.calls.internal.util.safeMinus
import com.sendbird.calls.internal.util.safePlus
import com.sendbird.calls.internal.util.safeTimes
import com.google.gson.JsonObject
import java.math.BigInteger
import org.webrtc.RTCStats

internal class AudioStat(stats: Map<String, RTCStats>, stat: AudioStat?) {
    var codec: String? = stats.getCodec(isVideo = false)

    /**
     * WebRTC reports jitter in seconds; this converts it to whole milliseconds by truncating, e.g.
     * 0.0123 gives 12.
     */
    var jitter: Int? = (getMember(stats, "RTCInboundRTPAudioStream", "jitter") as Double?)
        ?.let { (it * 1_000).toInt() }
    /**
     * The weight of this sample in update's running average: 1 when jitter was read, 0 when it was
     * not.
     */
    var jitterCount: Int = if (jitter == null) 0 else 1

    var totalPacketsLost: Int? = (getMember(stats, "RTCInboundRTPAudioStream", "packetsLost") as Int?)
    /**
     * The loss since the previous snapshot, e.g. a total of 15 after a previous total of 10 gives
     * 5.
     */
    var packetsLost: Int? = totalPacketsLost?.let { it.safeMinus(stat?.totalPacketsLost) }

    var totalPacketsReceived: Long? = (getMember(stats, "RTCInboundRTPAudioStream", "packetsReceived") as Long?)
    var packetsReceived: Long? = totalPacketsReceived?.let { it.safeMinus(stat?.totalPacketsReceived) }

    var totalPacketsSent: Long? = (getMember(stats, "RTCOutboundRTPAudioStream", "packetsSent") as Long?)
    var retransmittedPacketsSent: BigInteger? = (getMember(stats, "RTCOutboundRTPAudioStream", "retransmittedPacketsSent") as BigInteger?)

    /**
     * The round-trip time in seconds from the remote-inbound entry, truncated to milliseconds like
     * jitter.
     */
    var rtt: Int? = (getMember(stats, "RTCRemoteInboundRtpAudioStream", "roundTripTime") as Double?)
        ?.let { (it * 1_000).toInt() }
    var rttCount: Int = if (rtt == null) 0 else 1

    val packetsLostRate: Double? get() {
        val packetsLost = packetsLost ?: return null
        val packetsReceived = packetsReceived ?: return null
        // Negative deltas, where a total fell below the previous one, yield no rate.
        if (packetsLost < 0 || packetsReceived < 0) return null
        // This is a percentage of all expected packets, e.g. 5 lost and 95 received gives 5.0.
        // With 0 lost and 0 received the division is NaN, which is reported as 0.0.
        return (packetsLost / (packetsLost + packetsReceived).toDouble() * 100).run {
            if (isNaN()) 0.toDouble() else this
        }
    }

    val mos: Double? get() {
        val jitter = jitter ?: return null
        val rtt = rtt ?: return null
        val packetsLostRate = packetsLostRate ?: return null
        // A score needs at least one counted jitter or rtt sample.
        if (jitterCount == 0 && rttCount == 0) return null
        // Passes the integer half of rtt, e.g. 45 ms becomes 22.
        return getMos(jitter, rtt / 2, packetsLostRate)
    }

    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addNullable("codec", codec)
            addNullable("jitter", jitter)
            addNullable("total_packets_lost", totalPacketsLost)
            addNullable("packets_lost", packetsLost)
            addNullable("total_packets_received", totalPacketsReceived)
            addNullable("packets_received", packetsReceived)
            addNullable("total_packets_sent", totalPacketsSent)
            addNullable("retransmitted_packets_sent", retransmittedPacketsSent)
            addNullable("rtt", rtt)
            addNullable("packets_lost_rate", packetsLostRate)
            addNullable("mos", mos)
        }
    }

    internal fun append(other: AudioStat) {
        update(merge = false, stat = other)
    }

    internal fun merge(other: AudioStat) {
        update(merge = true, stat = other)
    }

    /**
     * With merge, cumulative totals take the larger value through safeMax; with append they are
     * added through safePlus. Interval deltas are always added. Jitter and rtt become weighted
     * means, e.g. jitter 10 (count 1) and 20 (count 1) give (10 + 20) / 2 = 15 with count 2.
     */
    private fun update(merge: Boolean, stat: AudioStat) {
        // Keeps the current codec when the other snapshot has none.
        codec = stat.codec ?: codec
        totalPacketsLost = if (merge) totalPacketsLost.safeMax(stat.totalPacketsLost) else totalPacketsLost.safePlus(stat.totalPacketsLost)
        totalPacketsReceived = if (merge) totalPacketsReceived.safeMax(stat.totalPacketsReceived) else totalPacketsReceived.safePlus(stat.totalPacketsReceived)
        totalPacketsSent = if (merge) totalPacketsSent.safeMax(stat.totalPacketsSent) else totalPacketsSent.safePlus(stat.totalPacketsSent)
        retransmittedPacketsSent = if (merge) retransmittedPacketsSent.safeMax(stat.retransmittedPacketsSent) else retransmittedPacketsSent.safePlus(stat.retransmittedPacketsSent)
        packetsLost = packetsLost.safePlus(stat.packetsLost)
        packetsReceived = packetsReceived.safePlus(stat.packetsReceived)
        jitter = jitter.safeTimes(jitterCount).safePlus(stat.jitter.safeTimes(stat.jitterCount)).safeDivide(jitterCount + stat.jitterCount)
        jitterCount += stat.jitterCount
        rtt = rtt.safeTimes(rttCount).safePlus(stat.rtt.safeTimes(stat.rttCount)).safeDivide(rttCount + stat.rttCount)
        rttCount += stat.rttCount
    }
}
