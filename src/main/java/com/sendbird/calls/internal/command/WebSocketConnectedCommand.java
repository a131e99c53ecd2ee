package com.sendbird.calls.internal.command;

/**
 * Dispatched when the WebSocket has opened.
 */
public final class WebSocketConnectedCommand implements InternalCommand {
}
