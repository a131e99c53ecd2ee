/*
 * Builds an authenticated HTTP PUT that upserts custom key-value items on one direct call. The
 * constructor fixes the path, the method and the session-token flag. getPayload serializes the
 * items with the shared CommandFactory Gson, and getResponseClass tells the caller to parse the
 * reply as UpdateCustomItemsResponse.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCustomItemsRequest implements ApiRequest, Respondable<UpdateCustomItemsResponse> {
    private final boolean isSessionTokenRequired;
    private final String url;
    private final ApiRequest.HttpRequestMethod method;
    private final Map<String, String> customItems;

    public UpdateCustomItemsRequest(String callId, Map<String, String> customItems) {
        Intrinsics.checkNotNullParameter(callId, "callId");
        Intrinsics.checkNotNullParameter(customItems, "customItems");
        this.customItems = customItems;
        // For callId "c1" the path becomes /v1/direct_calls/c1/custom_items, with the id appended
        // exactly as given.
        StringBuilder sb = new StringBuilder("/v1/direct_calls/");
        sb.append(callId);
        sb.append("/custom_items");
        this.url = sb.toString();
        this.method = ApiRequest.HttpRequestMethod.PUT;
        this.isSessionTokenRequired = true;
    }

    @Override
    public final String getShortLivedToken() {
        // Uses the interface's default token logic instead of supplying its own.
        return ApiRequest.DefaultImpls.getShortLivedToken(this);
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final ApiRequest.HttpRequestMethod getMethod() {
        return this.method;
    }

    @Override
    public final boolean isSessionTokenRequired() {
        return this.isSessionTokenRequired;
    }

    @Override
    public final String getPayload() {
        JsonObject jsonObject = new JsonObject();
        // An empty map leaves out custom_items entirely, so the payload is just {"mode":"upsert"}.
        // Otherwise each map entry becomes one string property.
        if (!this.customItems.isEmpty()) {
            JsonObject itemsObject = new JsonObject();
            for (Map.Entry<String, String> entry : this.customItems.entrySet()) {
                itemsObject.addProperty(entry.getKey(), entry.getValue());
            }
            jsonObject.add("custom_items", itemsObject);
        }
        jsonObject.addProperty("mode", "upsert");
        String json = CommandFactory.Companion.getGson$calls_release().toJson(jsonObject);
        // Throws if Gson returns null, so callers never receive a null payload.
        Intrinsics.checkNotNullExpressionValue(json, "CommandFactory.gson.toJson(obj)");
        return json;
    }

    @Override
    public final Class getResponseClass() {
        return UpdateCustomItemsResponse.class;
    }
}
