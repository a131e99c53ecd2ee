/*
 * Holds the reply to EnterRoomRequest: the room's state and the caller's own participant record.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;
import com.sendbird.calls.internal.model.room.ParticipantObject;
import com.sendbird.calls.internal.model.room.RoomObject;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EnterRoomResponse extends RoomResponse {
    @SerializedName("room")
    private final RoomObject room;
    /**
     * This field is filled from the JSON key me, not local_participant, so renaming the Java field
     * leaves parsing unchanged.
     */
    @SerializedName("me")
    private final ParticipantObject localParticipant;

    /**
     * Both values are null-checked when the object is constructed directly.
     */
    public EnterRoomResponse(RoomObject room, ParticipantObject localParticipant) {
        Intrinsics.checkNotNullParameter(room, "room");
        Intrinsics.checkNotNullParameter(localParticipant, "localParticipant");
        this.room = room;
        this.localParticipant = localParticipant;

    }

    public final RoomObject getRoom() {
        return this.room;
    }

    public final ParticipantObject getLocalParticipant() {
        return this.localParticipant;
    }
}
