package com.sendbird.calls.internal.command;

/**
 * A response that can come back over the HTTP API.
 */
public interface ApiResponse extends Response {
}
