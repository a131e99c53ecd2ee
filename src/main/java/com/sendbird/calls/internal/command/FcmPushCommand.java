package com.sendbird.calls.internal.command;

/**
 * A push command that can also arrive as a push message.
 */
public interface FcmPushCommand extends PushCommand {
}
