package com.sendbird.calls.internal.command;

/**
 * Anything that the router carries: requests, responses, push commands and internal events.
 */
public interface Command {
}
