/*
 * Holds one room participant decoded from JSON with Gson, whose SerializedName keys map onto these
 * properties, and wraps that record in a RemoteParticipant or LocalParticipant.
 */
package com.sendbird.calls.internal.model.room

import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.ParticipantState
import com.sendbird.calls.RemoteParticipant
import com.sendbird.calls.User
import com.google.gson.annotations.SerializedName

/**
 * Only state is a var, so it can change after decoding, and as a data class it also takes part in
 * equality; exitedAt and duration may be null.
 */
data class ParticipantObject(
    @SerializedName("participant_id")
    internal val participantId: String,
    @SerializedName("entered_at")
    internal val enteredAt: Long,
    @SerializedName("updated_at")
    internal val updatedAt: Long,
    @SerializedName("exit_at")
    internal val exitedAt: Long?,
    @SerializedName("duration")
    internal val duration: Long?,
    @SerializedName("client_id")
    internal val clientId: String,
    @SerializedName("state")
    internal var state: ParticipantState,
    @SerializedName("user")
    internal val user: User,
    @SerializedName("is_audio_on")
    internal val isAudioOn: Boolean,
    @SerializedName("is_video_on")
    internal val isVideoOn: Boolean,
) {
    /**
     * Passes this record with null as the second argument.
     */
    fun toRemoteParticipant() = RemoteParticipant(this, null)

    fun toLocalParticipant() = LocalParticipant(this, null)
}
