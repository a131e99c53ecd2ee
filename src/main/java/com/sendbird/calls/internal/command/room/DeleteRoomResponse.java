/*
 * Holds the reply to DeleteRoomRequest: the room as the server returns it, read from the JSON key
 * room.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;
import com.sendbird.calls.internal.model.room.RoomObject;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteRoomResponse extends RoomResponse {
    @SerializedName("room")
    private final RoomObject room;

    /**
     * A null room is rejected when the object is built directly.
     */
    public DeleteRoomResponse(RoomObject room) {
        Intrinsics.checkNotNullParameter(room, "room");
        this.room = room;

    }

    public final RoomObject getRoom() {
        return this.room;
    }
}
