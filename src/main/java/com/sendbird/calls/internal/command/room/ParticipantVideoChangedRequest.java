/*
 * Describes the authenticated PUT that turns one participant's video on or off in a room. It
 * mirrors the audio request except for the /video path suffix and its response type. The flag is
 * stored at construction and turned into a one-field JSON body each time getPayload is called.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipantVideoChangedRequest extends RoomRequest implements Respondable<ParticipantVideoChangedResponse> {
    private final boolean on;

    public ParticipantVideoChangedRequest(String roomId, String participantId, boolean on) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(participantId, "participantId");
        this.on = on;

        // For room r1 and participant p1 the path is /v1/rooms/r1/participants/p1/video; only this
        // suffix differs from the audio request.
        this.url = "/v1/rooms/" + roomId + "/participants/" + participantId + "/video";
        this.method = ApiRequest.HttpRequestMethod.PUT;
        this.isSessionTokenRequired = true;
    }

    public final boolean getOn() {
        return on;
    }

    private final String url;

    @Override
    public final String getUrl() {
        return this.url;
    }

    private final ApiRequest.HttpRequestMethod method;

    @Override
    public final ApiRequest.HttpRequestMethod getMethod() {
        return this.method;
    }

    private final boolean isSessionTokenRequired;

    @Override
    public final boolean isSessionTokenRequired() {
        return this.isSessionTokenRequired;
    }

    @Override
    public final String getPayload() {
        final JsonObject jsonObject = new JsonObject();
        // The state is sent as the JSON boolean "on", so turning video off sends {"on":false}.
        jsonObject.addProperty("on", this.on);

        // Uses the same shared Gson instance as the other room requests; a null serialisation
        // result throws here.
        final String gson = CommandFactory.Companion.getGson$calls_release().toJson((JsonElement) jsonObject);
        Intrinsics.checkNotNullExpressionValue(gson, "CommandFactory.gson.toJson(jsonObject)");
        return gson;
    }

    @Override
    public final Class<ParticipantVideoChangedResponse> getResponseClass() {
        return ParticipantVideoChangedResponse.class;
    }
}
