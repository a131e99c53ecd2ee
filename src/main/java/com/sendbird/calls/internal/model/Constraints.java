package com.sendbird.calls.internal.model;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the peer sends audio and video.
 */
public final class Constraints {
    /**
     * Audio stays on when the JSON has no "audio" field. Gson uses the implicit no-arg
     * constructor, so this initializer runs.
     */
    @SerializedName("audio")
    private boolean audioConstraints = true;
    /**
     * Video is off when the field is missing.
     */
    @SerializedName("video")
    private boolean videoConstraints;

    public final boolean getAudioConstraints() {
        return this.audioConstraints;
    }

    public final boolean getVideoConstraints() {
        return this.videoConstraints;
    }
}
