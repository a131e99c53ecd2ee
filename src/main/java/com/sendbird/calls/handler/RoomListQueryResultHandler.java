package com.sendbird.calls.handler;

import com.sendbird.calls.Room;
import com.sendbird.calls.SendBirdException;

import java.util.List;

/**
 * Receives the rooms a RoomListQuery found, or the error.
 */
public interface RoomListQueryResultHandler {
    void onResult(List<Room> rooms, SendBirdException e);
}
