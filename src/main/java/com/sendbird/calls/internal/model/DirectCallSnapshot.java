package com.sendbird.calls.internal.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The remote side's state of a call (signal_snapshot of a CommandList): media flags, custom items
 * and, while the remote side records, its recording.
 */
public final class DirectCallSnapshot {
    /**
     * Both media flags are false when their field is missing.
     */
    @SerializedName("is_audio_enabled")
    private boolean isAudioEnabled;
    @SerializedName("is_video_enabled")
    private boolean isVideoEnabled;
    /**
     * Null when the snapshot carries no custom items.
     */
    @SerializedName("custom_items")
    private CustomItemSnapshot customItemSnapshot;
    /**
     * Kept as raw JSON. Null when the field is absent.
     */
    @SerializedName("recording")
    private JsonObject recordingSnapshot;

    public final boolean isAudioEnabled() {
        return this.isAudioEnabled;
    }

    public final boolean isVideoEnabled() {
        return this.isVideoEnabled;
    }

    public final CustomItemSnapshot getCustomItemSnapshot() {
        return this.customItemSnapshot;
    }

    public final JsonObject getRecordingSnapshot() {
        return this.recordingSnapshot;
    }
}
