/*
 * Holds the fields shared by push commands that are both FCM and WebSocket push types: command
 * name, type, version, and a message id read from the JSON key "message_id".
 */
package com.sendbird.calls.internal.command;

import com.google.gson.annotations.SerializedName;

public abstract class CommonPushCommand implements FcmPushCommand, WebSocketPushCommand {
    private final String command;

    private final String type;
    private final int version;

    @SerializedName(value = "message_id")
    private final String messageId;

    public final String getCommand$calls_release() {
        return command;
    }

    public final String getType$calls_release() {
        return this.type;
    }

    public final int getVersion$calls_release() {
        return this.version;
    }

    @Override
    public String getMessageId() {
        return this.messageId;
    }

    /**
     * Only command and type come from the caller; the constructor sets version to 1 and the
     * message id to an empty string.
     */
    public CommonPushCommand(final String command, final String type) {
        this.command = command;

        this.type = type;
        this.version = 1;
        this.messageId = "";
    }

}
