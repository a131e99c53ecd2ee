package com.sendbird.calls.internal.command;

/**
 * A push command that arrives over the WebSocket.
 */
public interface WebSocketPushCommand extends PushCommand {
}
