/*
 * Builds the authenticated DELETE that removes custom items from a room, with a call id filling
 * the room segment of the path. The key set is stored as given and read only when getPayload turns
 * it into a JSON body.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class RoomDeleteCustomItemsRequest extends RoomRequest implements Respondable<RoomDeleteCustomItemsResponse> {
    private final Set<String> customItemKeys;
    private final String url;
    private final ApiRequest.HttpRequestMethod method;
    private final boolean isSessionTokenRequired;

    /**
     * customItemKeys is not checked for null; getPayload handles null the same way as an empty
     * set.
     */
    public RoomDeleteCustomItemsRequest(String callId, Set<String> customItemKeys) {
        Intrinsics.checkNotNull(callId, "callId");
        this.customItemKeys = customItemKeys;
        // For example, "c1" gives "/v1/rooms/c1/custom_items", the same path that the fetch and
        // update requests use.
        this.url = "/v1/rooms/" + callId + "/custom_items";
        this.method = ApiRequest.HttpRequestMethod.DELETE;
        this.isSessionTokenRequired = true;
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
        JsonObject obj = new JsonObject();
        // With a null or empty set, the "keys" field is left out and the body is just {}. With
        // {"a","b"} the body becomes {"keys":["a","b"]}.
        if (customItemKeys != null && !customItemKeys.isEmpty()) {
            JsonArray keys = new JsonArray();
            // Keys are added in the set's iteration order. Only the reference is held, so if the
            // caller changes the set after construction, later payloads reflect the change.
            for (String key : customItemKeys) {
                keys.add(key);
            }

            obj.add("keys", (JsonElement)keys);
        }

        String json = CommandFactory.Companion.getGson$calls_release().toJson((JsonElement)obj);
        Intrinsics.checkNotNullExpressionValue(json, "CommandFactory.gson.toJson(obj)");
        return json;
    }

    @Override
    public final Class<RoomDeleteCustomItemsResponse> getResponseClass() {
        return RoomDeleteCustomItemsResponse.class;
    }
}
