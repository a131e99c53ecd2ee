/*
 * Builds the HTTP request that reports a received direct call to the server. The constructor fixes
 * a POST to /v1/action/direct_call and stores a caller-supplied short-lived token. getPayload
 * wraps the call id and delivery type in a versioned command envelope. The payload is rebuilt on
 * every getPayload call, so each call yields a new random request_id.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.model.DeliveryInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class DialReceivedRequest implements ApiRequest {
    private final String callId;
    private final DeliveryInfo deliveryInfo;
    private final String url;
    private final ApiRequest.HttpRequestMethod method;
    /**
     * Never assigned, so it keeps Java's default of false; this request carries shortLivedToken
     * instead of requiring a session token.
     */
    private boolean isSessionTokenRequired;
    private final String shortLivedToken;

    public DialReceivedRequest(String callId, DeliveryInfo deliveryInfo, String shortLivedToken) {
        this.callId = callId;
        this.deliveryInfo = deliveryInfo;
        this.url = "/v1/action/direct_call";
        this.method = ApiRequest.HttpRequestMethod.POST;
        this.shortLivedToken = shortLivedToken;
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
    public String getShortLivedToken() {
        return this.shortLivedToken;
    }

    @Override
    public String getPayload() {
        JsonObject obj = new JsonObject();
        obj.addProperty("version", (Number) 1);
        obj.addProperty("request_id", UUID.randomUUID().toString());
        obj.addProperty("cmd", Constants.Companion.getCALL$calls_release());
        obj.addProperty("type", Constants.Companion.getTYPE_DIAL_RCV$calls_release());
        JsonObject payload = new JsonObject();
        payload.addProperty("call_id", this.callId);
        // Maps the delivery type to received_type: "push" gives "fcm", and anything else gives the
        // four-letter string "null", not a JSON null. The Kotlin comparison tolerates a null type,
        // but deliveryInfo itself must be non-null.
        payload.addProperty("received_type", Intrinsics.areEqual((CharSequence)this.deliveryInfo.getType$calls_release(), (CharSequence)"push") ? "fcm" : "null");
        JsonObject deliveryInfoObject = new JsonObject();
        deliveryInfoObject.addProperty("type", this.deliveryInfo.getType$calls_release());
        payload.add("delivery_info", (JsonElement)deliveryInfoObject);
        obj.add("payload", (JsonElement)payload);
        // The envelope is serialized with the shared Gson instance from CommandFactory, so nested
        // objects keep that instance's settings.
        String string = CommandFactory.Companion.getGson$calls_release().toJson((JsonElement)obj);
        return string;
    }
}
