package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * DELETE request for custom items of a direct call; null or empty keys send {} (all items).
 */
public final class DeleteCustomItemsRequest implements ApiRequest, Respondable<DeleteCustomItemsResponse> {
    private final String url;
    private final Set<String> keys;

    public DeleteCustomItemsRequest(String callId, Set<String> keys) {
        Intrinsics.checkNotNullParameter(callId, "callId");
        // The path is built once from the call id, as given.
        this.url = "/v1/direct_calls/" + callId + "/custom_items";
        // The set is kept by reference, so changing it before getPayload runs changes the body.
        this.keys = keys;
    }

    @Override
    public final String getShortLivedToken() {
        return ApiRequest.DefaultImpls.getShortLivedToken(this);
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final ApiRequest.HttpRequestMethod getMethod() {
        return ApiRequest.HttpRequestMethod.DELETE;
    }

    @Override
    public final boolean isSessionTokenRequired() {
        return true;
    }

    @Override
    public final String getPayload() {
        JsonObject obj = new JsonObject();
        // Only a non-empty set adds "keys". For example, {"a","b"} gives {"keys":["a","b"]}, in
        // the set's iteration order.
        if (this.keys != null && !this.keys.isEmpty()) {
            JsonArray array = new JsonArray();
            for (String key : this.keys) {
                array.add(key);
            }
            obj.add("keys", array);
        }
        // With no keys this serializes to {}.
        return CommandFactory.Companion.getGson$calls_release().toJson(obj);
    }

    @Override
    public final Class<DeleteCustomItemsResponse> getResponseClass() {
        return DeleteCustomItemsResponse.class;
    }
}
