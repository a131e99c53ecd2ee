/*
 * Holds the result of sending a room invitation: the room plus the inviting and invited users,
 * read from the "room", "inviter" and "invitee" JSON keys. The constructor rejects null for any of
 * the three, and all three fields are final with getters only.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.User;
import com.sendbird.calls.internal.command.RoomResponse;
import com.sendbird.calls.internal.model.room.RoomObject;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RoomSentInvitationResponse extends RoomResponse {
    @SerializedName("room")
    private final RoomObject room;
    @SerializedName("inviter")
    private final User inviter;
    @SerializedName("invitee")
    private final User invitee;

    public RoomSentInvitationResponse(RoomObject room, User inviter, User invitee) {
        Intrinsics.checkNotNull(room, "room");
        Intrinsics.checkNotNull(inviter, "inviter");
        Intrinsics.checkNotNull(invitee, "invitee");
        this.room = room;
        this.inviter = inviter;
        this.invitee = invitee;
    }

    public final RoomObject getRoom() {
        return this.room;
    }

    public final User getInviter() {
        return this.inviter;
    }

    public final User getInvitee() {
        return this.invitee;
    }
}
