package com.sendbird.calls

import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * This class represents settings for recording a [DirectCall].
 *
 * @see DirectCall.startRecording
 */
class RecordingOptions {
    /**
     * These are set once in the constructor and cannot be reassigned afterwards.
     */
    internal val recordingType: RecordingType
    internal val directoryPath: String
    /**
     * This holds an empty string when the two-argument constructor is used, because that
     * constructor delegates with "" as the name.
     */
    internal val fileName: String

    /**
     * @param recordingType The type or combination of media to be recorded. Refer to [RecordingType].
     * @param directoryPath The directory path where the [DirectCall] media file will be stored.
     *
     * @see RecordingType
     */
    constructor(recordingType: RecordingType, directoryPath: String) : this(recordingType, directoryPath, "")

    /**
     * @param recordingType The type or combination of media to be recorded. Refer to [RecordingType].
     * @param directoryPath The directory path where the [DirectCall] media file will be stored.
     * @param fileName The file name of the [DirectCall] media file to be saved.
     *
     * @see RecordingType
     */
    constructor(recordingType: RecordingType, directoryPath: String, fileName: String) {
        // Every value is stored exactly as given. This constructor neither checks nor adjusts the
        // path, the name or the type.
        this.fileName = fileName
        this.recordingType = recordingType
        this.directoryPath = directoryPath
    }

    /**
     * It is used in [DirectCall.startRecording] to track the type of audio or video to be recorded.
     *
     * - LOCAL_REMOTE_AUDIOS: Both local and remote audio are recorded.<br>
     * - LOCAL_AUDIO_REMOTE_AUDIO_AND_VIDEO: Local audio and both remote audio and video are recorded.<br>
     * - LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO: Local audio and video and remote audio are recorded.<br>
     * - REMOTE_AUDIO_AND_VIDEO: Remote audio and video are recorded.<br>
     * - REMOTE_AUDIO_ONLY: Only remote audio is recorded.
     *
     * @see RecordingOptions
     * @see DirectCall.startRecording
     */
    enum class RecordingType {
        /**
         * Remote audio and video are recorded.
         *
         * @see DirectCall.startRecording
         */
        @SerializedName("remote_audio_and_video")
        REMOTE_AUDIO_AND_VIDEO,

        /**
         * Only remote audio is recorded.
         *
         * @see DirectCall.startRecording
         */
        @SerializedName("remote_audio_only")
        REMOTE_AUDIO_ONLY,

        /**
         * Both local and remote audio are recorded.
         *
         * @see DirectCall.startRecording
         */
        @SerializedName("local_remote_audios")
        LOCAL_REMOTE_AUDIOS,

        /**
         * Local audio and both remote audio and video are recorded.
         *
         * @see DirectCall.startRecording
         */
        @SerializedName("local_audio_remote_audio_and_video")
        LOCAL_AUDIO_REMOTE_AUDIO_AND_VIDEO,

        /**
         * Local audio and video and remote audio are recorded.
         *
         * @see DirectCall.startRecording
         */
        @SerializedName("local_audio_and_video_remote_audio")
        LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO;

        override fun toString(): String {
            return super.toString().lowercase(Locale.ROOT)
        }
    }
}
