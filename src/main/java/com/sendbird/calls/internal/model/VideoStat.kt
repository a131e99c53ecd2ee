/*
 * Builds one snapshot of video call metrics from a WebRTC stats map and turns cumulative packet
 * totals into per-interval deltas against an earlier snapshot. It can also fold other snapshots
 * into this one. The constructor reads each value from a named report through getMember and casts
 * it to the expected type; a field stays null when the lookup gives null. append and merge both
 * call the private update, which changes the receiving instance in place. append adds counters,
 * merge keeps the larger, and both average frame sizes, source frame rate and rtt, weighted by
 * their companion counts. toJson then writes every value field, plus a loss rate computed on
 * demand, under snake_case keys.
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

/**
 * previousVideoStat is the earlier snapshot used as the baseline for the packet deltas in init and
 * in packetsLostRate. It is held by reference, so each instance keeps its predecessor, and that
 * one keeps its own, reachable.
 */
internal class VideoStat(stats: Map<String, RTCStats>, private val previousVideoStat: VideoStat?)  {

    /**
     * Set from stats.getCodec. In update, a non-null codec from the other snapshot replaces this
     * one; otherwise the current value stays.
     */
    var codec: String? = null
    var firCount: Long? = null
    var pliCount: Long? = null
    var nackCount: Long? = null
    var qpSum: BigInteger? = null
    var bytesReceived: BigInteger? = null
    /**
     * Cumulative count as read from the inbound report; packetsReceived below is the part of it
     * that arrived since previousVideoStat.
     */
    var totalPacketsReceived: Long? = null
    /**
     * Delta against the previous snapshot, e.g. totals of 1500 now and 1200 before give 300.
     * update adds this field in both append and merge modes.
     */
    var packetsReceived: Long? = null
    var headerBytesReceived: BigInteger? = null
    /**
     * Cumulative lost count, read as Int while the received count is Long, so packetsLostRate
     * mixes the two types.
     */
    var totalPacketsLost: Int? = null
    var packetsLost: Int? = null
    var framesDecoded: Long? = null
    var keyFramesDecoded: Long? = null
    var totalInterFrameDelay: Double? = null
    var totalSquaredInterFrameDelay: Double? = null
    var totalDecodeTime: Double? = null
    var receivedFrameWidth: Long? = null
    /**
     * receivedFrameWidthCount is 1 when a width was read and 0 otherwise. update then adds the
     * other side's count to it, so it is the weight that keeps receivedFrameWidth a running
     * average over all samples that had a value. The other Count fields below follow the same rule
     * for their value.
     */
    var receivedFrameWidthCount: Int = 0
    var receivedFrameHeight: Long? = null
    var receivedFrameHeightCount: Int = 0
    var framesReceived: Long? = null
    var framesDropped: Long? = null
    var freezeCount: Long? = null
    var pauseCount: Long? = null
    var jitterBufferDelay: Double? = null
    var jitterBufferEmittedCount: BigInteger? = null
    var totalFreezesDuration: Double? = null
    var totalPausesDuration: Double? = null
    var totalFramesDuration: Double? = null
    var sumOfSquaredFramesDuration: Double? = null

    /**
     * The sender-side fields below come from the local sending track, the video source report and
     * the outbound RTP report.
     */
    var sentFrameWidth: Long? = null
    var sentFrameWidthCount: Int = 0
    var sentFrameHeight: Long? = null
    var sentFrameHeightCount: Int = 0
    var videoSourceWidth: Long? = null
    var videoSourceWidthCount: Int = 0
    var videoSourceHeight: Long? = null
    var videoSourceHeightCount: Int = 0
    var videoSourceFramesPerSecond: Double? = null
    var videoSourceFramesPerSecondCount: Int = 0
    var totalPacketsSent: Long? = null
    var retransmittedPacketsSent: BigInteger? = null
    /**
     * Not combined in update: a non-null reason from the other snapshot simply replaces this one.
     */
    var qualityLimitationReason: String? = null
    var qualityLimitationResolutionChanges: Long? = null

    /**
     * Round-trip time in milliseconds, truncated to Int. rttCount weights it when snapshots are
     * averaged.
     */
    var rtt: Int? = null
    var rttCount: Int = 0

    /**
     * Fields are read in order, and derived lines read fields set just before them: deltas use the
     * totals, and counts use their values. Each derived line must stay after the line it reads.
     */
    init {
        // Inbound
        codec = stats.getCodec(isVideo = true)
        // Each as-cast requires the member's runtime type to match exactly. A value of another
        // boxed type, such as an Integer where Long is expected, throws ClassCastException here,
        // while a null result stays null.
        firCount = getMember(stats, "RTCInboundRTPVideoStream", "firCount") as Long?
        pliCount = getMember(stats, "RTCInboundRTPVideoStream", "pliCount") as Long?
        nackCount = getMember(stats, "RTCInboundRTPVideoStream", "nackCount") as Long?
        qpSum = getMember(stats, "RTCInboundRTPVideoStream", "qpSum") as BigInteger?
        bytesReceived = getMember(stats, "RTCInboundRTPVideoStream", "bytesReceived") as BigInteger?
        totalPacketsReceived = getMember(stats, "RTCInboundRTPVideoStream", "packetsReceived") as Long?
        packetsReceived = totalPacketsReceived?.safeMinus(previousVideoStat?.totalPacketsReceived)
        headerBytesReceived = getMember(stats, "RTCInboundRTPVideoStream", "headerBytesReceived") as BigInteger?
        totalPacketsLost = getMember(stats, "RTCInboundRTPVideoStream", "packetsLost") as Int?
        packetsLost = totalPacketsLost?.safeMinus(previousVideoStat?.totalPacketsLost)
        framesDecoded = getMember(stats, "RTCInboundRTPVideoStream", "framesDecoded") as Long?
        keyFramesDecoded = getMember(stats, "RTCInboundRTPVideoStream", "keyFramesDecoded") as Long?
        totalInterFrameDelay = getMember(stats, "RTCInboundRTPVideoStream", "totalInterFrameDelay") as Double?
        totalSquaredInterFrameDelay = getMember(stats, "RTCInboundRTPVideoStream", "totalSquaredInterFrameDelay") as Double?
        totalDecodeTime = getMember(stats, "RTCInboundRTPVideoStream", "totalDecodeTime") as Double?
        receivedFrameWidth = getMember(stats, "RTCMediaStreamTrack_receiver", "frameWidth", "video") as Long?
        receivedFrameWidthCount = if (receivedFrameWidth == null) 0 else 1
        receivedFrameHeight = getMember(stats, "RTCMediaStreamTrack_receiver", "frameHeight", "video") as Long?
        receivedFrameHeightCount = if (receivedFrameHeight == null) 0 else 1
        // Receiver-track members pass the extra "video" argument to getMember along with the
        // report and member names.
        framesReceived = getMember(stats, "RTCMediaStreamTrack_receiver", "framesReceived", "video") as Long?
        framesDropped = getMember(stats, "RTCMediaStreamTrack_receiver", "framesDropped", "video") as Long?
        freezeCount = getMember(stats, "RTCMediaStreamTrack_receiver", "freezeCount", "video") as Long?
        pauseCount = getMember(stats, "RTCMediaStreamTrack_receiver", "pauseCount", "video") as Long?
        jitterBufferDelay = getMember(stats, "RTCMediaStreamTrack_receiver", "jitterBufferDelay", "video") as Double?
        jitterBufferEmittedCount = getMember(stats, "RTCMediaStreamTrack_receiver", "jitterBufferEmittedCount", "video") as BigInteger?
        totalFreezesDuration = getMember(stats, "RTCMediaStreamTrack_receiver", "totalFreezesDuration", "video") as Double?
        totalPausesDuration = getMember(stats, "RTCMediaStreamTrack_receiver", "totalPausesDuration", "video") as Double?
        totalFramesDuration = getMember(stats, "RTCMediaStreamTrack_receiver", "totalFramesDuration", "video") as Double?
        sumOfSquaredFramesDuration = getMember(stats, "RTCMediaStreamTrack_receiver", "sumOfSquaredFramesDuration", "video") as Double?

        // Outbound
        sentFrameWidth = getMember(stats, "RTCMediaStreamTrack_sender", "frameWidth", "video") as Long?
        sentFrameWidthCount = if (sentFrameWidth == null) 0 else 1
        sentFrameHeight = getMember(stats, "RTCMediaStreamTrack_sender", "frameHeight", "video") as Long?
        sentFrameHeightCount = if (sentFrameHeight == null) 0 else 1
        // Video source members are looked up without the extra argument.
        videoSourceWidth = getMember(stats, "RTCVideoSource", "width") as Long?
        videoSourceWidthCount = if (videoSourceWidth == null) 0 else 1
        videoSourceHeight = getMember(stats, "RTCVideoSource", "height") as Long?
        videoSourceHeightCount = if (videoSourceHeight == null) 0 else 1
        videoSourceFramesPerSecond = getMember(stats, "RTCVideoSource", "framesPerSecond") as Double?
        videoSourceFramesPerSecondCount = if (videoSourceFramesPerSecond == null) 0 else 1
        totalPacketsSent = getMember(stats, "RTCOutboundRTPVideoStream", "packetsSent") as Long?
        retransmittedPacketsSent = getMember(stats, "RTCOutboundRTPVideoStream", "retransmittedPacketsSent") as BigInteger?
        qualityLimitationReason = getMember(stats, "RTCOutboundRTPVideoStream", "qualityLimitationReason") as String?
        qualityLimitationResolutionChanges = getMember(stats, "RTCOutboundRTPVideoStream", "qualityLimitationResolutionChanges") as Long?

        // Remote
        rtt = (getMember(stats, "RTCRemoteInboundRtpVideoStream", "roundTripTime") as Double?)?.times(1000)?.toInt()
        // The rtt line above multiplies roundTripTime by 1000 and truncates it, e.g. 0.0456
        // becomes 45. The count marks whether that sample exists, giving it a weight of 1 or 0 in
        // update.
        rttCount = if (rtt == null) 0 else 1
    }

    /**
     * Folds other into this instance by adding cumulative counters. This instance is changed and
     * other is only read. Frame sizes, source frame rate and rtt become count-weighted averages of
     * both.
     */
    internal fun append(other: VideoStat) {
        update(leftVideoStat = this, rightVideoStat = other, useMerge = false)
    }

    /**
     * Same as append except that cumulative counters keep the larger value: framesDecoded of 900
     * and 950 gives 950, not 1850. packetsLost and packetsReceived are still added, and the
     * averaged fields are weighted the same way.
     */
    internal fun merge(other: VideoStat) {
        update(leftVideoStat = this, rightVideoStat = other, useMerge = true)
    }

    /**
     * Every field goes through addNullable, so that helper decides how a null field appears. The
     * Count fields are not written, and packets_lost_rate is computed by its getter at the moment
     * of the call.
     */
    internal fun toJson(): JsonObject {
        return JsonObject().apply {
            addNullable("codec", codec)
            addNullable("fir_count", firCount)
            addNullable("pli_count", pliCount)
            addNullable("nack_count", nackCount)
            addNullable("qp_sum", qpSum)
            addNullable("bytes_received", bytesReceived)
            addNullable("total_packets_received", totalPacketsReceived)
            addNullable("packets_received", packetsReceived)
            addNullable("header_bytes_received", headerBytesReceived)
            addNullable("total_packets_lost", totalPacketsLost)
            addNullable("packets_lost", packetsLost)
            addNullable("frames_decoded", framesDecoded)
            addNullable("key_frames_decoded", keyFramesDecoded)
            addNullable("total_inter_frame_delay", totalInterFrameDelay)
            addNullable("total_squared_inter_frame_delay", totalSquaredInterFrameDelay)
            addNullable("total_decode_time", totalDecodeTime)
            addNullable("received_frame_width", receivedFrameWidth)
            addNullable("received_frame_height", receivedFrameHeight)
            addNullable("frames_received", framesReceived)
            addNullable("frames_dropped", framesDropped)
            addNullable("freeze_count", freezeCount)
            addNullable("pause_count", pauseCount)
            addNullable("jitter_buffer_delay", jitterBufferDelay)
            addNullable("jitter_buffer_emitted_count", jitterBufferEmittedCount)
            addNullable("total_freezes_duration", totalFreezesDuration)
            addNullable("total_pauses_duration", totalPausesDuration)
            addNullable("total_frames_duration", totalFramesDuration)
            addNullable("sum_of_squared_frames_duration", sumOfSquaredFramesDuration)
            addNullable("sent_frame_width", sentFrameWidth)
            addNullable("sent_frame_height", sentFrameHeight)
            addNullable("video_source_width", videoSourceWidth)
            addNullable("video_source_height", videoSourceHeight)
            addNullable("video_source_frames_per_second", videoSourceFramesPerSecond)
            addNullable("total_packets_sent", totalPacketsSent)
            addNullable("retransmitted_packets_sent", retransmittedPacketsSent)
            addNullable("quality_limitation_reason", qualityLimitationReason)
            addNullable("quality_limitation_resolution_changes", qualityLimitationResolutionChanges)
            addNullable("rtt", rtt)
            addNullable("packets_lost_rate", packetsLostRate)
        }
    }

    /**
     * The getter recomputes the value on each access from the current totals and
     * previousVideoStat. After append or merge, the summed or maxed totals are what it subtracts
     * from.
     */
    var packetsLostRate: Double? = null
        get() {
            // A missing previous snapshot counts as 0 here, so the delta becomes the whole
            // cumulative total.
            val packetsLost: Int? = totalPacketsLost?.minus(previousVideoStat?.totalPacketsLost ?: 0)
            val packetsReceived: Long? = totalPacketsReceived?.minus(previousVideoStat?.totalPacketsReceived ?: 0L)

            // A null total or a negative delta, e.g. a total lower than the previous snapshot's,
            // yields null rather than a rate.
            if (packetsLost == null ||
                packetsReceived == null ||
                packetsLost < 0 ||
                packetsReceived < 0
            ) return null

            // Int plus Long widens to Long, so total is a Long.
            val total = packetsLost + packetsReceived
            // Percentage lost out of all packets expected in the interval: 5 lost and 95 received
            // give 5 / 100 * 100 = 5.0.
            val packetsLostRate: Double = packetsLost.toDouble() / total * 100
            // When both deltas are 0, the division is 0.0 / 0, which is NaN, and the rate is
            // reported as 0.0.
            return if (packetsLostRate.isNaN()) {
                0.0
            } else {
                packetsLostRate
            }
        }

    /**
     * Applies rightVideoStat to leftVideoStat in place; every call site passes this as the left
     * side. useMerge chooses safeMax over safePlus for each cumulative counter. codec, the quality
     * reason, the interval deltas and the weighted averages are handled the same way in both
     * modes.
     */
    private fun update(leftVideoStat: VideoStat, rightVideoStat: VideoStat, useMerge: Boolean) {
        leftVideoStat.apply {
            // The right side's codec wins when it has one.
            codec = rightVideoStat.codec ?: codec

            firCount = if (useMerge) firCount.safeMax(rightVideoStat.firCount) else firCount.safePlus(rightVideoStat.firCount)
            pliCount = if (useMerge) pliCount.safeMax(rightVideoStat.pliCount) else pliCount.safePlus(rightVideoStat.pliCount)
            nackCount = if (useMerge) nackCount.safeMax(rightVideoStat.nackCount) else nackCount.safePlus(rightVideoStat.nackCount)
            // The BigInteger fields go through the same safeMax and safePlus calls as the Long and
            // Double ones.
            qpSum = if (useMerge) qpSum.safeMax(rightVideoStat.qpSum) else qpSum.safePlus(rightVideoStat.qpSum)
            bytesReceived = if (useMerge) bytesReceived.safeMax(rightVideoStat.bytesReceived) else bytesReceived.safePlus(rightVideoStat.bytesReceived)
            totalPacketsReceived = if (useMerge) totalPacketsReceived.safeMax(rightVideoStat.totalPacketsReceived) else totalPacketsReceived.safePlus(rightVideoStat.totalPacketsReceived)
            headerBytesReceived = if (useMerge) headerBytesReceived.safeMax(rightVideoStat.headerBytesReceived) else headerBytesReceived.safePlus(rightVideoStat.headerBytesReceived)
            totalPacketsLost = if (useMerge) totalPacketsLost.safeMax(rightVideoStat.totalPacketsLost) else totalPacketsLost.safePlus(rightVideoStat.totalPacketsLost)
            framesDecoded = if (useMerge) framesDecoded.safeMax(rightVideoStat.framesDecoded) else framesDecoded.safePlus(rightVideoStat.framesDecoded)
            keyFramesDecoded = if (useMerge) keyFramesDecoded.safeMax(rightVideoStat.keyFramesDecoded) else keyFramesDecoded.safePlus(rightVideoStat.keyFramesDecoded)
            totalInterFrameDelay = if (useMerge) totalInterFrameDelay.safeMax(rightVideoStat.totalInterFrameDelay) else totalInterFrameDelay.safePlus(rightVideoStat.totalInterFrameDelay)
            totalSquaredInterFrameDelay = if (useMerge) totalSquaredInterFrameDelay.safeMax(rightVideoStat.totalSquaredInterFrameDelay) else totalSquaredInterFrameDelay.safePlus(rightVideoStat.totalSquaredInterFrameDelay)
            totalDecodeTime = if (useMerge) totalDecodeTime.safeMax(rightVideoStat.totalDecodeTime) else totalDecodeTime.safePlus(rightVideoStat.totalDecodeTime)
            framesReceived = if (useMerge) framesReceived.safeMax(rightVideoStat.framesReceived) else framesReceived.safePlus(rightVideoStat.framesReceived)
            framesDropped = if (useMerge) framesDropped.safeMax(rightVideoStat.framesDropped) else framesDropped.safePlus(rightVideoStat.framesDropped)
            freezeCount = if (useMerge) freezeCount.safeMax(rightVideoStat.freezeCount) else freezeCount.safePlus(rightVideoStat.freezeCount)
            pauseCount = if (useMerge) pauseCount.safeMax(rightVideoStat.pauseCount) else pauseCount.safePlus(rightVideoStat.pauseCount)
            jitterBufferDelay = if (useMerge) jitterBufferDelay.safeMax(rightVideoStat.jitterBufferDelay) else jitterBufferDelay.safePlus(rightVideoStat.jitterBufferDelay)
            jitterBufferEmittedCount = if (useMerge) jitterBufferEmittedCount.safeMax(rightVideoStat.jitterBufferEmittedCount) else jitterBufferEmittedCount.safePlus(rightVideoStat.jitterBufferEmittedCount)
            totalFreezesDuration = if (useMerge) totalFreezesDuration.safeMax(rightVideoStat.totalFreezesDuration) else totalFreezesDuration.safePlus(rightVideoStat.totalFreezesDuration)
            totalPausesDuration = if (useMerge) totalPausesDuration.safeMax(rightVideoStat.totalPausesDuration) else totalPausesDuration.safePlus(rightVideoStat.totalPausesDuration)
            totalFramesDuration = if (useMerge) totalFramesDuration.safeMax(rightVideoStat.totalFramesDuration) else totalFramesDuration.safePlus(rightVideoStat.totalFramesDuration)
            sumOfSquaredFramesDuration = if (useMerge) sumOfSquaredFramesDuration.safeMax(rightVideoStat.sumOfSquaredFramesDuration) else sumOfSquaredFramesDuration.safePlus(rightVideoStat.sumOfSquaredFramesDuration)
            totalPacketsSent = if (useMerge) totalPacketsSent.safeMax(rightVideoStat.totalPacketsSent) else totalPacketsSent.safePlus(rightVideoStat.totalPacketsSent)
            retransmittedPacketsSent = if (useMerge) retransmittedPacketsSent.safeMax(rightVideoStat.retransmittedPacketsSent) else retransmittedPacketsSent.safePlus(rightVideoStat.retransmittedPacketsSent)
            // Treated like codec: the latest non-null reason is kept.
            qualityLimitationReason = rightVideoStat.qualityLimitationReason ?: qualityLimitationReason
            qualityLimitationResolutionChanges = if (useMerge) qualityLimitationResolutionChanges.safeMax(rightVideoStat.qualityLimitationResolutionChanges) else qualityLimitationResolutionChanges.safePlus(rightVideoStat.qualityLimitationResolutionChanges)

            // Interval deltas are added regardless of useMerge.
            packetsLost = packetsLost.safePlus(rightVideoStat.packetsLost)
            packetsReceived = packetsReceived.safePlus(rightVideoStat.packetsReceived)

            // The relative properties are summed and calculated as an average value.
            receivedFrameWidth = receivedFrameWidth.safeTimes(receivedFrameWidthCount).safePlus(
                rightVideoStat.receivedFrameWidth.safeTimes(rightVideoStat.receivedFrameWidthCount)
            ).safeDivide(receivedFrameWidthCount + rightVideoStat.receivedFrameWidthCount)
            // The count is advanced only after the average is computed, because the average needs
            // both old counts. For example, width 640 with count 1 and 1280 with count 1 give (640
            // + 1280) / 2 = 960 with count 2. A later 640 then weighs against 960 times 2.
            receivedFrameWidthCount += rightVideoStat.receivedFrameWidthCount

            receivedFrameHeight = receivedFrameHeight.safeTimes(receivedFrameHeightCount).safePlus(
                rightVideoStat.receivedFrameHeight.safeTimes(rightVideoStat.receivedFrameHeightCount)
            ).safeDivide(receivedFrameHeightCount + rightVideoStat.receivedFrameHeightCount)
            receivedFrameHeightCount += rightVideoStat.receivedFrameHeightCount

            sentFrameWidth = sentFrameWidth.safeTimes(sentFrameWidthCount).safePlus(
                rightVideoStat.sentFrameWidth.safeTimes(rightVideoStat.sentFrameWidthCount)
            ).safeDivide(sentFrameWidthCount + rightVideoStat.sentFrameWidthCount)
            // Sender width uses the same weighted-average step; its count is likewise updated only
            // after the division.
            sentFrameWidthCount += rightVideoStat.sentFrameWidthCount

            sentFrameHeight = sentFrameHeight.safeTimes(sentFrameHeightCount).safePlus(
                rightVideoStat.sentFrameHeight.safeTimes(rightVideoStat.sentFrameHeightCount)
            ).safeDivide(sentFrameHeightCount + rightVideoStat.sentFrameHeightCount)
            sentFrameHeightCount += rightVideoStat.sentFrameHeightCount

            videoSourceWidth = videoSourceWidth.safeTimes(videoSourceWidthCount).safePlus(
                rightVideoStat.videoSourceWidth.safeTimes(rightVideoStat.videoSourceWidthCount)
            ).safeDivide(videoSourceWidthCount + rightVideoStat.videoSourceWidthCount)
            // Source width and height are averaged from the video source report's values,
            // separately from the sender track sizes.
            videoSourceWidthCount += rightVideoStat.videoSourceWidthCount

            videoSourceHeight = videoSourceHeight.safeTimes(videoSourceHeightCount).safePlus(
                rightVideoStat.videoSourceHeight.safeTimes(rightVideoStat.videoSourceHeightCount)
            ).safeDivide(videoSourceHeightCount + rightVideoStat.videoSourceHeightCount)
            videoSourceHeightCount += rightVideoStat.videoSourceHeightCount

            videoSourceFramesPerSecond = videoSourceFramesPerSecond.safeTimes(videoSourceFramesPerSecondCount).safePlus(
                rightVideoStat.videoSourceFramesPerSecond.safeTimes(rightVideoStat.videoSourceFramesPerSecondCount)
            ).safeDivide(videoSourceFramesPerSecondCount + rightVideoStat.videoSourceFramesPerSecondCount)
            // A frame rate of 30 with count 2 combined with 15 with count 1 gives (60 + 15) / 3 =
            // 25 with count 3.
            videoSourceFramesPerSecondCount += rightVideoStat.videoSourceFramesPerSecondCount

            // rtt uses the same weighting. A side whose count is 0 adds nothing to the divisor, so
            // a missing sample does not pull the average down.
            rtt = rtt.safeTimes(rttCount).safePlus(
                    rightVideoStat.rtt.safeTimes(rightVideoStat.rttCount)
            ).safeDivide(rttCount + rightVideoStat.rttCount)
            // rttCount keeps the number of rtt samples merged so far, ready for the next update.
            rttCount += rightVideoStat.rttCount
        }
    }
}
