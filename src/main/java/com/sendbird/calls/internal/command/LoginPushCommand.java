/*
 * Login result received over a WebSocket, exposing Gson-mapped type and result strings that stay
 * null until filled in.
 */
package com.sendbird.calls.internal.command;

import com.google.gson.annotations.SerializedName;

public final class LoginPushCommand implements WebSocketPushCommand {

    @SerializedName("type")
    private String type;
    @SerializedName("result")
    private String result;

    private final String messageId;

    public LoginPushCommand() {
        // Message id is fixed at an empty string; no setter or annotation in this class changes
        // it.
        this.messageId = "";
    }

    public final String getType() {
        return this.type;
    }

    public final String getResult() {
        return this.result;
    }

    @Override
    public final String getMessageId() {
        return this.messageId;
    }
}
