package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;

/**
 * Server reply to the connected report; it carries nothing the SDK reads.
 */
public final class RoomConnectedResponse extends RoomResponse {
}
