package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;

/**
 * Server reply to a declined invitation; it carries nothing the SDK reads.
 */
public final class RoomDeclinedInvitationResponse extends RoomResponse {
}
