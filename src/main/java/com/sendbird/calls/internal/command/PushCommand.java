package com.sendbird.calls.internal.command;

/**
 * A command the server pushes on its own; the message id drops repeats.
 */
public interface PushCommand extends Command {
    /**
     * The same command may arrive over both the socket and a push message.
     */
    String getMessageId();
}
