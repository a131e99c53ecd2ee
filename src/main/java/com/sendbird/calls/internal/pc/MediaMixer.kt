/*
 * Combines the output of several MediaEncoders into one MP4 file through a MediaMuxer. The
 * constructor opens the file, registers itself as listener on every encoder and remembers how many
 * encoders there are. Each encoder type gets a muxer track on its first format change, and the
 * muxer starts once the number of tracks equals the number of encoders. Encoded samples are
 * dropped until then and are written afterwards with timestamps shifted so that each track starts
 * at zero.
 */
package com.sendbird.calls.internal.pc

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.util.Logger
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

internal class MediaMixer constructor(
    val filePath: String,
    mediaEncoders: MutableList<MediaEncoder>
) : MediaEncoder.MediaEncoderListener {

    companion object {
        private val TAG = "MediaMixer"
    }

    private val isMuxerStarted = AtomicBoolean(false)

    private val trackInfos: MutableMap<MediaEncoder.Type, TrackInfo> = ConcurrentHashMap() // Thread-safe

    private var mediaMuxer: MediaMuxer? = null
    private var numberOfEncodes = 0

    init {
        try {
            mediaMuxer = MediaMuxer(filePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (e: IOException) {
            e.printStackTrace()
            // An unwritable path surfaces as a SendBirdException that carries the IOException
            // message.
            throw SendBirdException(e.message, 1800613)
        }

        for (mediaEncoder in mediaEncoders) {
            mediaEncoder.`setListener$calls_release`(this)
        }
        numberOfEncodes = mediaEncoders.size

        Logger.v("[$TAG] ${mediaEncoders.map { it.`getType$calls_release`() }.toList()} filePath: $filePath")
    }

    internal fun release() {
        Logger.v("[$TAG] release()")

        // MediaMuxer.stop throws on a muxer that was never started, so nothing is stopped or
        // released before start.
        if (!isMuxerStarted.get()) {
            return
        }

        try {
            mediaMuxer?.stop()
            mediaMuxer?.release()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    data class TrackInfo(
        var trackId: Int
    ) {
        /**
         * Holds the first non-zero presentation time seen on the track; 0 means it is not yet
         * known.
         */
        var startedAt: Long = 0L
    }

    override fun onFormatChanged(type: MediaEncoder.Type, mediaFormat: MediaFormat) {
        Logger.v("$TAG onFormatChanged(type: $type, mediaFormat: $mediaFormat)")
        val mediaMuxer = mediaMuxer ?: return

        if (!trackInfos.containsKey(type)) {
            try {
                val trackId: Int = mediaMuxer.addTrack(mediaFormat)
                trackInfos[type] = TrackInfo(trackId)
            } catch (e: Exception) {
                // When addTrack fails the type gets no entry, so the track count stays below the
                // encoder count and the muxer does not start.
                e.printStackTrace()
            }
            Logger.v("$TAG new track has been created. $type : ${trackInfos[type]}")
        }

        // The lock lets only one caller start the muxer, and MediaMuxer accepts no new tracks
        // after start.
        synchronized(this) {
            if (numberOfEncodes == trackInfos.size && !isMuxerStarted.get()) {
                Logger.v("$TAG mediaMuxer started")
                mediaMuxer.start()
                isMuxerStarted.set(true)
            }
        }
    }

    override fun onEncoded(type: MediaEncoder.Type, encodedBuffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
        if (!isMuxerStarted.get()) {
            return
        }

        val mediaMuxer = mediaMuxer ?: return
        val trackId = trackInfos[type]
        if (trackId == null) {
            return
        } else {
            // Rebases the caller's bufferInfo in place; if the first timestamp is 5,000,000 µs,
            // that sample is written at 0 and one at 5,033,000 µs is written at 33,000 µs.
            if (trackId.startedAt == 0L && bufferInfo.presentationTimeUs != 0L) {
                trackId.startedAt = bufferInfo.presentationTimeUs
            }
            bufferInfo.presentationTimeUs -= trackId.startedAt
        }

        try {
            mediaMuxer.writeSampleData(trackId.trackId, encodedBuffer, bufferInfo)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
