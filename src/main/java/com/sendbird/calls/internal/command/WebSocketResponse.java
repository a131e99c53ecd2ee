package com.sendbird.calls.internal.command;

/**
 * A response that comes over the WebSocket, matched to its request by request id.
 */
public interface WebSocketResponse extends Response {
    String getRequestId();
}
