package com.sendbird.calls.internal.command;

/**
 * A command sent to the server; its payload is the body that goes out.
 */
public interface Request extends Command {
    /**
     * Each request type builds its own body text here.
     */
    String getPayload();
}
