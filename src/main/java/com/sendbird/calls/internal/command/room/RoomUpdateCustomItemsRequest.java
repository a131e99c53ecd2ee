/*
 * Builds the authenticated PUT that writes custom items to a room, with a call id filling the room
 * segment of the path. The map is stored as given and converted on each getPayload call into a
 * body holding the items and a fixed upsert mode.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RoomUpdateCustomItemsRequest extends RoomRequest implements Respondable<RoomUpdateCustomItemsResponse> {
    private final Map<String, String> customItems;
    private final String url;
    private final ApiRequest.HttpRequestMethod method;
    private final boolean isSessionTokenRequired;

    public RoomUpdateCustomItemsRequest(String callId, Map<String, String> customItems) {
        Intrinsics.checkNotNull(callId, "callId");
        // The map itself must not be null, but it may be empty, and getPayload handles the empty
        // case.
        Intrinsics.checkNotNull(customItems, "customItems");
        this.customItems = customItems;
        this.url = "/v1/rooms/" + callId + "/custom_items";
        // This is the same path as the fetch and delete custom-item requests; PUT selects the
        // update.
        this.method = ApiRequest.HttpRequestMethod.PUT;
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
        // An empty map leaves out "custom_items" entirely, so the body is only {"mode":"upsert"}.
        if (!customItems.isEmpty()) {
            JsonObject items = new JsonObject();
            // Entries are copied in the map's iteration order; for example, {"k":"v"} produces
            // {"custom_items":{"k":"v"},"mode":"upsert"}.
            for (Map.Entry<String, String> entry : customItems.entrySet()) {
                items.addProperty(entry.getKey(), entry.getValue());
            }

            obj.add("custom_items", (JsonElement)items);
        }

        // "mode" is added after custom_items, and JsonObject keeps insertion order, so mode is
        // always last in the serialized body.
        obj.addProperty("mode", "upsert");
        String json = CommandFactory.Companion.getGson$calls_release().toJson((JsonElement)obj);
        Intrinsics.checkNotNullExpressionValue(json, "CommandFactory.gson.toJson(obj)");
        return json;
    }

    @Override
    public final Class<RoomUpdateCustomItemsResponse> getResponseClass() {
        return RoomUpdateCustomItemsResponse.class;
    }
}
