/*
 * Base for outgoing direct-call requests that serve both as an HTTP call and as a WebSocket
 * message. Each instance fixes its command, its type and a random UUID request id at construction.
 * Every request is a POST to /v1/action/direct_call that needs a session token. getPayload builds
 * the JSON envelope by wrapping the result of the subclass's getDataObject.
 */
package com.sendbird.calls.internal.command;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public abstract class DirectCallRequest implements ApiRequest, WebSocketRequest {

    private final String command;
    private final String type;
    private final String requestId;
    private final int version = 1;
    private final String url = "/v1/action/direct_call";
    private final ApiRequest.HttpRequestMethod method = ApiRequest.HttpRequestMethod.POST;
    private final boolean isSessionTokenRequired = true;

    public DirectCallRequest(String cmd, String type) {
        Intrinsics.checkNotNullParameter(cmd, "command");
        Intrinsics.checkNotNullParameter(type, "type");
        this.command = cmd;
        this.type = type;
        // A fresh random UUID for each object, so one instance always reports the same request id.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        this.requestId = uuid;
    }

    @Override
    public String getShortLivedToken() {
        return ApiRequest.DefaultImpls.getShortLivedToken(this);
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public ApiRequest.HttpRequestMethod getMethod() {
        return this.method;
    }

    @Override
    public boolean isSessionTokenRequired() {
        return this.isSessionTokenRequired;
    }

    @Override
    public String getPayload() {
        // Serializes with the shared Gson from CommandFactory; getDataObject is called again on
        // every invocation, so the payload reflects subclass state at that moment.
        String json = CommandFactory.Companion.getGson$calls_release().toJson((JsonElement) toJson());
        Intrinsics.checkNotNullExpressionValue(json, "CommandFactory.gson.toJson(toJson())");
        return json;
    }

    @Override
    public String getRequestId() {
        return this.requestId;
    }

    private JsonObject toJson() {
        // Envelope example: cmd "CALL" and type "dial" give
        // {"version":1,"request_id":"<uuid>","cmd":"CALL","type":"dial","payload":{...}}, with
        // keys in insertion order.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("version", Integer.valueOf(this.version));
        jsonObject.addProperty("request_id", getRequestId());
        jsonObject.addProperty("cmd", this.command);
        jsonObject.addProperty("type", this.type);
        jsonObject.add("payload", (JsonElement) getDataObject());
        return jsonObject;
    }

    public abstract JsonObject getDataObject();
}
