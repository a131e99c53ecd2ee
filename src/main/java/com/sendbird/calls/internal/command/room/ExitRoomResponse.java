package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;

/**
 * Server reply to leaving a room; it carries nothing the SDK reads.
 */
public final class ExitRoomResponse extends RoomResponse {
}
