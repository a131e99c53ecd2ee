package com.sendbird.calls.internal.command;

/**
 * Base of the replies to room requests.
 */
public abstract class RoomResponse implements ApiResponse {
}
