package com.sendbird.calls.handler;

import com.sendbird.calls.Room;
import com.sendbird.calls.SendBirdException;

/**
 * Reports the room created or fetched by id, or the error.
 */
public interface RoomHandler {
    void onResult(Room room, SendBirdException e);
}
