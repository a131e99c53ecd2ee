package com.sendbird.calls.internal.room;

import com.sendbird.calls.Room;
import com.sendbird.calls.RoomInvitation;
import com.sendbird.calls.internal.command.RoomPushCommand;
import com.sendbird.calls.internal.model.room.RoomObject;

import java.util.Map;

/**
 * What RoomManager needs of a cached room besides its public side.
 */
public interface RoomInternal extends Room {
    /**
     * Invitations known for this room, keyed by string.
     */
    Map<String, RoomInvitation> getRoomInvitationMap();

    /**
     * Applies a RoomObject to this cached room in place.
     */
    void update(RoomObject roomObject);

    boolean isEntered();

    /**
     * Hands a room push command on to this room.
     */
    void onEvent(RoomPushCommand command);
}
