package com.sendbird.calls.internal.room;

import com.sendbird.calls.Room;
import com.sendbird.calls.internal.model.room.RoomObject;

/**
 * Turns a room object from the server into the cached Room.
 */
public interface RoomFetchListener {
    Room onRoomFetched(RoomObject roomObject);
}
