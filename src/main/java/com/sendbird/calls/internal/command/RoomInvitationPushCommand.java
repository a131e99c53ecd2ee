package com.sendbird.calls.internal.command;

import com.sendbird.calls.User;
import com.sendbird.calls.internal.model.room.RoomObject;

/**
 * Base of the invitation pushes: each carries the whole room, the inviter and the invitee, and
 * the room id is the room's own.
 */
public abstract class RoomInvitationPushCommand extends RoomPushCommand {
    public abstract RoomObject getRoom();

    public abstract User getInviter();

    public abstract User getInvitee();

    /**
     * Replaces the field-based id with the room object's, so getRoom must not return null.
     */
    @Override
    public final String getRoomId() {
        return getRoom().getRoomId$calls_release();
    }
}
