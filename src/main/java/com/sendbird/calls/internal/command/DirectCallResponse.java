/*
 * Base for direct-call replies that can arrive over HTTP or a WebSocket. Each pairs a command and
 * type with a request_id read from the request_id JSON key and optional delivery info read from
 * delivery_info.
 */
package com.sendbird.calls.internal.command;

import com.sendbird.calls.internal.model.DeliveryInfo;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public abstract class DirectCallResponse implements ApiResponse, WebSocketResponse {

    private final String command;
    private final String type;
    private final int version;
    @SerializedName("request_id")
    private final String requestId;
    @SerializedName("delivery_info")
    private DeliveryInfo deliveryInfo;

    public DirectCallResponse(String command, String type) {
        Intrinsics.checkNotNullParameter(command, "command");
        Intrinsics.checkNotNullParameter(type, "type");
        this.command = command;
        this.type = type;
        this.version = 1;
        // Empty string unless deserialization supplies request_id; deliveryInfo has no default and
        // stays null if that key is missing.
        this.requestId = "";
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

    @Override
    public String getRequestId() {
        return this.requestId;
    }
}
