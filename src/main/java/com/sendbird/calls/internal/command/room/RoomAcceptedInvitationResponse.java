package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;

/**
 * Server reply to an accepted invitation; it carries nothing the SDK reads.
 */
public final class RoomAcceptedInvitationResponse extends RoomResponse {
}
