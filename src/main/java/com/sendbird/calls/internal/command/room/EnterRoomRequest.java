/*
 * Describes the authenticated POST that joins a room as a participant, sending the initial audio
 * and video states and the kick_siblings flag. The path, verb and token flag are set once in the
 * constructor. getPayload serialises the three booleans afresh on each call, and the reply is
 * parsed as EnterRoomResponse, which carries the room and the local participant.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class EnterRoomRequest extends RoomRequest implements Respondable<EnterRoomResponse> {
    private final boolean isAudioOn;
    private final boolean isVideoOn;
    private final boolean kickSiblings;

    /**
     * Only roomId needs a null check because the other arguments are primitives. The room id is
     * kept only inside the URL, for example /v1/rooms/r1/participants for room r1.
     */
    public EnterRoomRequest(String roomId, boolean isAudioOn, boolean isVideoOn, boolean kickSiblings) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        this.isAudioOn = isAudioOn;
        this.isVideoOn = isVideoOn;
        this.kickSiblings = kickSiblings;

        this.url = "/v1/rooms/" + roomId + "/participants";
        this.method = ApiRequest.HttpRequestMethod.POST;
        this.isSessionTokenRequired = true;
    }

    public final boolean isAudioOn$calls_release() {
        return isAudioOn;
    }

    public final boolean isVideoOn$calls_release() {
        return isVideoOn;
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
        final JsonObject obj = new JsonObject();
        // The three flags are sent as JSON booleans, not strings, for example
        // {"is_audio_on":true,"is_video_on":false,"kick_siblings":false}.
        obj.addProperty("is_audio_on", this.isAudioOn);
        obj.addProperty("is_video_on", this.isVideoOn);
        obj.addProperty("kick_siblings", this.kickSiblings);

        final String gson = CommandFactory.Companion.getGson$calls_release().toJson((JsonElement) obj);
        Intrinsics.checkNotNullExpressionValue(gson, "CommandFactory.gson.toJson(obj)");
        return gson;
    }

    @Override
    public final Class<EnterRoomResponse> getResponseClass() {
        return EnterRoomResponse.class;
    }
}
