/*
 * Describes the authenticated POST to /v1/rooms that creates a room from a RoomParams. The URL,
 * verb and token flag are fixed by field initialisers. The JSON body is built from the stored
 * params each time getPayload runs, so it reflects the params object at that moment, and the reply
 * is parsed as CreateRoomResponse.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.RoomParams;
import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CreateRoomRequest extends RoomRequest implements Respondable<CreateRoomResponse> {
    private final RoomParams roomParams;

    public CreateRoomRequest(RoomParams roomParams) {
        Intrinsics.checkNotNullParameter(roomParams, "roomParams");
        this.roomParams = roomParams;
    }

    private final String url = "/v1/rooms";

    @Override
    public final String getUrl() {
        return this.url;
    }

    private final ApiRequest.HttpRequestMethod method = ApiRequest.HttpRequestMethod.POST;

    @Override
    public final ApiRequest.HttpRequestMethod getMethod() {
        return this.method;
    }

    private final boolean isSessionTokenRequired = true;

    @Override
    public final boolean isSessionTokenRequired() {
        return this.isSessionTokenRequired;
    }

    @Override
    public final String getPayload() {
        final JsonObject obj = new JsonObject();
        obj.addProperty("type", this.roomParams.getRoomType().getAsString());

        // custom_items is left out entirely when there are no custom items, rather than sent as an
        // empty object. With items {a=1} the body becomes {"type":…,"custom_items":{"a":"1"}}.
        if (!this.roomParams.getCustomItems$calls_release().isEmpty()) {
            final JsonObject customItemsObject = new JsonObject();
            // Each entry is added as a JSON string property, in the map's iteration order.
            for (final Map.Entry<String, String> entry : this.roomParams.getCustomItems$calls_release().entrySet()) {
                customItemsObject.addProperty(entry.getKey(), entry.getValue());
            }
            obj.add("custom_items", (JsonElement) customItemsObject);
        }

        final String gson = CommandFactory.Companion.getGson$calls_release().toJson((JsonElement) obj);
        Intrinsics.checkNotNullExpressionValue(gson, "CommandFactory.gson.toJson(obj)");
        return gson;
    }

    @Override
    public final Class<CreateRoomResponse> getResponseClass() {
        return CreateRoomResponse.class;
    }
}
