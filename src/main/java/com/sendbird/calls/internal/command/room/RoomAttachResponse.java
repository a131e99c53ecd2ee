package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;

/**
 * Server reply to attaching to an endpoint; it carries nothing the SDK reads.
 */
public final class RoomAttachResponse extends RoomResponse {
}
