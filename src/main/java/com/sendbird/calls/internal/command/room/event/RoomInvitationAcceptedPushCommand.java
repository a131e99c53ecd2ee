/*
 * Carries a room invitation push event for an accepted invitation: the room, the inviting user and
 * the invited user, read from the JSON keys room, inviter and invitee. The three getters override
 * those of RoomInvitationPushCommand, so this event can be read through that type.
 */
package com.sendbird.calls.internal.command.room.event;

import com.sendbird.calls.User;
import com.sendbird.calls.internal.command.RoomInvitationPushCommand;
import com.sendbird.calls.internal.model.room.RoomObject;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @noinspection ClassCanBeRecord
 */
public final class RoomInvitationAcceptedPushCommand extends RoomInvitationPushCommand {

    @SerializedName("room")
    private final RoomObject room;
    @Override
    public final RoomObject getRoom() {
        return this.room;
    }

    @SerializedName("inviter")
    private final User inviter;
    @Override
    public final User getInviter() {
        return this.inviter;
    }

    @SerializedName("invitee")
    private final User invitee;
    @Override
    public final User getInvitee() {
        return this.invitee;
    }


    public RoomInvitationAcceptedPushCommand(RoomObject room, User inviter, User invitee) {
        super();

        // All three values are rejected with an exception when null, before any field is assigned.
        Intrinsics.checkNotNullParameter(room, "room");
        Intrinsics.checkNotNullParameter(inviter, "inviter");
        Intrinsics.checkNotNullParameter(invitee, "invitee");
        this.room = room;
        this.inviter = inviter;
        this.invitee = invitee;
    }

}
