/*
 * Error reply usable as both a WebSocket and an HTTP response, with request_id, message, code and
 * type mapped from JSON keys of the same names.
 */
package com.sendbird.calls.internal.command;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse implements WebSocketResponse, ApiResponse {

    @SerializedName("request_id")
    private final String requestId;
    @SerializedName("message")
    private final String message;
    @SerializedName("code")
    private final int code;
    @SerializedName("type")
    private String type;

    public ErrorResponse() {
        this.requestId = "";
        // Defaults when no values are given: code -1 and empty strings. Neither constructor sets
        // type, so it stays null unless deserialization fills it.
        this.code = -1;
        this.message = "";
    }

    public ErrorResponse(String requestId, int code, String message) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.requestId = requestId;
        this.code = code;
        // message is not null-checked, so getMessage can return null for an object built this way.
        this.message = message;
    }

    @Override
    public final String getRequestId() {
        return this.requestId;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getType() {
        return this.type;
    }
}
