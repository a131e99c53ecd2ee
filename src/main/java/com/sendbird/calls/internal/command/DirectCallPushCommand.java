/*
 * Base for incoming direct-call push messages that can arrive through either FCM or a WebSocket.
 * Each carries a command, a type, a fixed version of 1, and Gson-mapped delivery info, call id and
 * message id.
 */
package com.sendbird.calls.internal.command;

import com.sendbird.calls.internal.model.DeliveryInfo;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public abstract class DirectCallPushCommand implements FcmPushCommand, WebSocketPushCommand {

    private final String command;
    private final String type;
    private final int version;
    @SerializedName("delivery_info")
    private DeliveryInfo deliveryInfo;
    @SerializedName("call_id")
    private String callId;
    @SerializedName("message_id")
    private final String messageId;

    public DirectCallPushCommand(String command, String type) {
        Intrinsics.checkNotNullParameter(command, "command");
        Intrinsics.checkNotNullParameter(type, "type");
        this.command = command;
        this.type = type;
        this.version = 1;
        // Empty strings give callId and messageId a non-null starting value; setCallId rejects
        // null to keep callId that way.
        this.callId = "";
        this.messageId = "";
    }

    public final String getCommand$calls_release() {
        return this.command;
    }

    public final String getType$calls_release() {
        return this.type;
    }

    public final int getVersion$calls_release() {
        return this.version;
    }

    public final DeliveryInfo getDeliveryInfo$calls_release() {
        return this.deliveryInfo;
    }

    public final String getCallId$calls_release() {
        return this.callId;
    }

    public final void setCallId$calls_release(String callId) {
        Intrinsics.checkNotNullParameter(callId, "<set-?>");
        this.callId = callId;
    }

    @Override
    public String getMessageId() {
        return this.messageId;
    }
}
