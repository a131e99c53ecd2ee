package com.sendbird.calls

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * It is used to track the recording status during [DirectCall].
 *
 * - NONE: [DirectCall] is not being recorded.<br>
 * - RECORDING: [DirectCall] is being recorded.
 *
 * @see DirectCall.startRecording
 * @see RecordingOptions
 */
enum class RecordingStatus {
    /**
     * [DirectCall] is not being recorded.
     */
    @SerializedName("none")
    NONE,

    /**
     * [DirectCall] is being recorded.
     */
    @SerializedName("recording")
    RECORDING;

    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }
}
