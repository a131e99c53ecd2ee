/*
 * Receives WebRTC stats reports for a direct call and turns each one into common, audio and
 * optional video stats, which feed the newest call summary, a connection quality monitor and a
 * batched stats log. Summaries are added by createNewSummary, the timing setters write into the
 * newest one, and flush combines them all into one summary, optionally sends it, then clears the
 * list. A connected request is sent once, on the first report that carries transport info while a
 * call id is set. Most methods synchronize on the instance because the callback and the setters
 * can touch the same lists and counters.
 */
package com.sendbird.calls.internal.directcall

import android.content.Context
import com.sendbird.calls.ConnectionQualityMonitoringMode
import com.sendbird.calls.DirectCallUserRole
import com.sendbird.calls.handler.ConnectionQualityListener
import com.sendbird.calls.internal.client.CommandSender
import com.sendbird.calls.internal.command.StatsLogRequest
import com.sendbird.calls.internal.command.directcall.CallSummaryRequest
import com.sendbird.calls.internal.command.directcall.ConnectedRequest
import com.sendbird.calls.internal.model.AudioStat
import com.sendbird.calls.internal.model.CommonStat
import com.sendbird.calls.internal.model.VideoStat
import org.webrtc.RTCStatsCollectorCallback
import org.webrtc.RTCStatsReport

internal class StatsManager(
    val context: Context,
    private val commandSender: CommandSender,
    private val statsMeasureInterval: Int,
    private val statsSendingInterval: Int
) : RTCStatsCollectorCallback {

    var isVideoCall: Boolean? = null

    var previousAudioStat: AudioStat? = null
    var previousVideoStat: VideoStat? = null

    /**
     * Besides storing the id, the setter writes it into the newest summary only, if one exists.
     */
    var callId: String? = null
        set(value) {
            callSummaries.lastOrNull()?.callId = value
            field = value
        }
    var role: DirectCallUserRole? = null
    var callerId: String? = null
    var calleeId: String? = null

    var isReconnected = false

    /**
     * Timestamp of the last accepted report, used to drop reports that arrive older than it.
     */
    private var previousTimestamp: Double = 0.0

    private var isConnectionSent = false
    private var statsCounter = 0
    private val audioStats = mutableListOf<AudioStat>()
    private val videoStats = mutableListOf<VideoStat>()

    /**
     * Zero means no dial time was recorded, and setPostDialDelay then leaves the summary
     * unchanged.
     */
    private var dialTime: Long = 0
    private var callSetupStartedTime: Long = 0

    private val callSummaries = mutableListOf<CallSummary>()
    private val connectionQualityMonitor = ConnectionQualityMonitor()

    fun setUserRole(role: DirectCallUserRole) {
        synchronized(this) {
            callSummaries.lastOrNull()?.userRole = role
        }
    }

    fun setDialTime() {
        synchronized(this) {
            dialTime = System.currentTimeMillis()
        }
    }

    fun setPostDialDelay() {
        synchronized(this) {
            if (dialTime == 0L) {
                return
            }

            // Post-dial delay is the time since setDialTime, e.g. dialled at 1000 ms and called at
            // 1350 ms gives 350.
            callSummaries.lastOrNull()?.pdd = System.currentTimeMillis() - dialTime
        }
    }

    fun setCallSetupStartedTime() {
        synchronized(this) {
            callSetupStartedTime = System.currentTimeMillis()
        }
    }

    fun setCallSetupFinishedTime() {
        synchronized(this) {
            // Setup time is the gap since setCallSetupStartedTime, written only into the newest
            // summary.
            callSummaries.lastOrNull()?.setupTime = System.currentTimeMillis() - callSetupStartedTime
        }
    }

    fun setConnectionQualityListener(
        mode: ConnectionQualityMonitoringMode,
        listener: ConnectionQualityListener?
    ) {
        synchronized(this) {
            connectionQualityMonitor.monitoringMode = mode
            connectionQualityMonitor.connectionQualityListener = listener
        }
    }

    /**
     * The previous stats are reset so the first sample of the new summary is built with no
     * previous stat.
     */
    fun createNewSummary() {
        synchronized(this) {
            previousAudioStat = null
            previousVideoStat = null

            callSummaries += CallSummary()
        }
    }

    fun increaseReconnectionCount() {
        synchronized(this) {
            callSummaries.lastOrNull()?.let { it.reconnectionCount++ }
        }
    }

    /**
     * All summaries are appended in list order into a fresh one, so later non-null values win and
     * reconnection counts add up; the list is cleared whether or not anything is sent.
     */
    fun flush(shouldSend: Boolean) {
        synchronized(this) {
            val summary = CallSummary()

            callSummaries.forEach {
                summary.append(it)
            }

            if (shouldSend) {
                commandSender.send(CallSummaryRequest(summary), null)
            }

            callSummaries.clear()

            connectionQualityMonitor.`stopMetricsTimer$calls_release`()
        }
    }

    override fun onStatsDelivered(report: RTCStatsReport?) {
        synchronized(this) {
            val timestamp = report?.timestampUs ?: 0.0
            // Reports older than the last accepted one are ignored, while equal timestamps pass; a
            // null report counts as timestamp 0.0.
            if (previousTimestamp > timestamp) return
            previousTimestamp = timestamp

            report?.statsMap?.let { statsMap ->
                statsCounter++
                val commonStat = CommonStat(context, statsMap, callId, isVideoCall, callerId, calleeId, role)
                val audioStat = AudioStat(statsMap, previousAudioStat)
                val videoStat = if (isVideoCall == true) VideoStat(statsMap, previousVideoStat) else null

                // isConnectionSent stays false until both transport info and callId are present,
                // so the connected request is retried on each later report until it goes out.
                if (!isConnectionSent) {
                    commonStat.transportInfo?.let { transportInfo ->
                        callId?.let { callId ->
                            val connection = transportInfo.toIceConnection()
                            val connectedRequest = ConnectedRequest(callId, connection, isReconnected)
                            commandSender.send(connectedRequest, null)
                            isConnectionSent = true
                        }
                    }
                }

                // These become the previous stats passed into the next report's AudioStat and
                // VideoStat.
                previousAudioStat = audioStat
                previousVideoStat = videoStat

                val callSummary = callSummaries.lastOrNull()
                callSummary?.update(commonStat, audioStat, videoStat)
                callSummary?.let { connectionQualityMonitor.updateConnectionMetrics(it) }

                audioStats.add(audioStat)
                videoStat?.let { videoStats.add(it) }

                // A batch is sent once enough reports have been counted, e.g. measure interval
                // 1000 and sending interval 5000 sends on the fifth report, since 1000 * 5 >=
                // 5000.
                if (statsMeasureInterval * statsCounter >= statsSendingInterval) {
                    statsCounter = 0

                    val mergedAudioStat = AudioStat(emptyMap(), null)
                    val mergedVideoStat = VideoStat(emptyMap(), null)

                    audioStats.forEach { mergedAudioStat.merge(it) }
                    videoStats.forEach { mergedVideoStat.merge(it) }

                    // Video is left out when the call is known to be audio-only or no video
                    // samples were buffered in this batch.
                    val statsVideoStat = if (isVideoCall == false || videoStats.isEmpty()) null else mergedVideoStat
                    val statsLogRequest = StatsLogRequest(commonStat, mergedAudioStat, statsVideoStat)
                    commandSender.send(statsLogRequest, null)

                    // The buffers are cleared after each send so each batch holds only the reports
                    // since the last one.
                    audioStats.clear()
                    videoStats.clear()
                }
            }
        }
    }
}
