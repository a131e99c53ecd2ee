/*
 * Holds the reply to ParticipantVideoChangedRequest: the local participant after the video change,
 * read from the JSON key me.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;
import com.sendbird.calls.internal.model.room.ParticipantObject;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipantVideoChangedResponse extends RoomResponse {
    public ParticipantVideoChangedResponse(ParticipantObject localParticipant) {
        Intrinsics.checkNotNullParameter(localParticipant, "localParticipant");
        this.localParticipant = localParticipant;

    }

    /**
     * Declared after the constructor, which Java allows because a final field only has to be
     * assigned once in each constructor. The JSON key me fills it.
     */
    @SerializedName("me")
    private final ParticipantObject localParticipant;

    public final ParticipantObject getLocalParticipant() {
        return this.localParticipant;
    }
}
