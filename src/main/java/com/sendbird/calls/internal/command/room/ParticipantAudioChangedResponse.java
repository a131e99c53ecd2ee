/*
 * Holds the reply to ParticipantAudioChangedRequest: the local participant after the audio change,
 * read from the JSON key me.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;
import com.sendbird.calls.internal.model.room.ParticipantObject;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipantAudioChangedResponse extends RoomResponse {
    @SerializedName("me")
    private final ParticipantObject localParticipant;

    /**
     * A null participant is rejected when the object is constructed directly.
     */
    public ParticipantAudioChangedResponse(ParticipantObject localParticipant) {
        Intrinsics.checkNotNullParameter(localParticipant, "localParticipant");
        this.localParticipant = localParticipant;

    }

    public final ParticipantObject getLocalParticipant() {
        return this.localParticipant;
    }
}
