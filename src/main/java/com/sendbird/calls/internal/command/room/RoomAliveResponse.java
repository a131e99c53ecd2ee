package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;

/**
 * Server reply to a room alive signal; it carries nothing the SDK reads.
 */
public final class RoomAliveResponse extends RoomResponse {
}
