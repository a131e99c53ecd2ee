package com.sendbird.calls.internal.command;

/**
 * A request that can go over the WebSocket; when an ack is required the router waits for the
 * response with the same request id.
 */
public interface WebSocketRequest extends Request {
    /**
     * Responses are matched on this id, so pending requests need distinct ones.
     */
    String getRequestId();

    boolean isAckRequired();
}
