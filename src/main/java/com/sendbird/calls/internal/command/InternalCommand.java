package com.sendbird.calls.internal.command;

/**
 * A command made inside the SDK and dispatched to its own listeners.
 */
public interface InternalCommand extends Command {
}
