/*
 * Collects one call's quality figures into a mutable record and turns them into a flat JSON object
 * whose keys are prefixed by the kind of stat. update folds one stats sample into the record, and
 * append folds a whole other summary into it, so several summaries can be combined into one total.
 * The audio and video stats are fixed objects that are merged into in place, while the other
 * fields are replaced or summed.
 */
package com.sendbird.calls.internal.directcall

import com.sendbird.calls.DirectCallUserRole
import com.sendbird.calls.internal.model.AudioStat
import com.sendbird.calls.internal.model.CommonStat
import com.sendbird.calls.internal.model.VideoStat
import com.sendbird.calls.internal.util.addNullable
import com.google.gson.JsonObject

internal class CallSummary {
    var callId: String? = null
    var userRole: DirectCallUserRole? = null

    var pdd: Long? = null
    var setupTime: Long? = null
    /**
     * Summed by append rather than replaced, so combining summaries with counts 1 and 2 gives 3.
     */
    var reconnectionCount = 0

    var commonStat: CommonStat? = null
    /**
     * These are vals built from an empty map with no previous stat; they are never reassigned,
     * only changed through merge and append.
     */
    val audioStat = AudioStat(emptyMap(), null)
    val videoStat = VideoStat(emptyMap(), null)

    internal fun toJson(): JsonObject {
        val obj = JsonObject()

        obj.addNullable("pdd", pdd)
        obj.addNullable("setup_time", setupTime)
        obj.addNullable("reconnection_count", reconnectionCount)
        // Both values come from the last commonStat and stay null through the safe calls when no
        // sample has been applied yet.
        obj.addNullable("transport_info_candidate_type", commonStat?.transportInfo?.candidateType)
        obj.addNullable("network_type", commonStat?.networkType)

        obj.addNullable("audio_codec", audioStat.codec)
        obj.addNullable("audio_mos", audioStat.mos)
        obj.addNullable("audio_packets_lost_rate", audioStat.packetsLostRate)
        obj.addNullable("audio_rtt", audioStat.rtt)

        obj.addNullable("video_codec", videoStat.codec)
        obj.addNullable("video_freeze_count", videoStat.freezeCount)
        obj.addNullable("video_jitter_buffer_delay", videoStat.jitterBufferDelay)
        obj.addNullable("video_jitter_buffer_emitted_count", videoStat.jitterBufferEmittedCount)
        obj.addNullable("video_packets_lost_rate", videoStat.packetsLostRate)
        obj.addNullable("video_received_frame_height", videoStat.receivedFrameHeight)
        obj.addNullable("video_received_frame_width", videoStat.receivedFrameWidth)
        obj.addNullable("video_rtt", videoStat.rtt)
        obj.addNullable("video_sent_frame_height", videoStat.sentFrameHeight)
        obj.addNullable("video_sent_frame_width", videoStat.sentFrameWidth)
        obj.addNullable("video_total_decode_time", videoStat.totalDecodeTime)
        obj.addNullable("video_total_frames_duration", videoStat.totalFramesDuration)
        obj.addNullable("video_total_freezes_duration", videoStat.totalFreezesDuration)
        obj.addNullable("video_total_inter_frame_delay", videoStat.totalInterFrameDelay)
        obj.addNullable("video_source_frames_per_second", videoStat.videoSourceFramesPerSecond)
        obj.addNullable("video_source_height", videoStat.videoSourceHeight)
        obj.addNullable("video_source_width", videoStat.videoSourceWidth)

        return obj
    }

    /**
     * commonStat is replaced by the newest sample, while audio is merged into the existing stat; a
     * null videoStat leaves the video figures as they were.
     */
    fun update(commonStat: CommonStat, audioStat: AudioStat, videoStat: VideoStat?) {
        this.commonStat = commonStat
        this.audioStat.merge(audioStat)
        videoStat?.let { this.videoStat.merge(it) }
    }

    /**
     * For each nullable field the incoming value wins when it is non-null, otherwise the current
     * one is kept, so appending summaries in order keeps the last non-null value, e.g. pdd 120
     * followed by null stays 120.
     */
    fun append(callSummary: CallSummary) {
        commonStat = callSummary.commonStat ?: commonStat
        audioStat.append(callSummary.audioStat)
        videoStat.append(callSummary.videoStat)
        callId = callSummary.callId ?: callId
        userRole = callSummary.userRole ?: userRole
        pdd = callSummary.pdd ?: pdd
        setupTime = callSummary.setupTime ?: setupTime
        reconnectionCount += callSummary.reconnectionCount
    }
}
