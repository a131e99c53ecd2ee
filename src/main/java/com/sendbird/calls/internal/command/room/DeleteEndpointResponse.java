package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;

/**
 * Server reply to deleting an endpoint; it carries nothing the SDK reads.
 */
public final class DeleteEndpointResponse extends RoomResponse {
}
