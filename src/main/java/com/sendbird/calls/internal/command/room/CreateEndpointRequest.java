/*
 * Describes the authenticated POST that adds an endpoint for one participant in a room, carrying a
 * local SDP and the desired audio and video directions. The constructor fixes the path, verb and
 * token flag once. getPayload builds the JSON body from the stored fields each time it is called.
 * getResponseClass tells the caller to parse the reply as CreateEndpointResponse, which carries
 * the endpoint id and the answer SDP.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.sendbird.calls.internal.pc.Direction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class CreateEndpointRequest extends RoomRequest implements Respondable<CreateEndpointResponse> {
    private final String roomId;
    private final String participantId;
    private final String sdp;
    private final Direction audioDirection;
    private final Direction videoDirection;

    /**
     * Each of the five arguments is null-checked first, so a null throws before any field or the
     * URL is set.
     */
    public CreateEndpointRequest(String roomId, String participantId, String sdp, Direction audioDirection, Direction videoDirection) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(participantId, "participantId");
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        Intrinsics.checkNotNullParameter(audioDirection, "audioDirection");
        Intrinsics.checkNotNullParameter(videoDirection, "videoDirection");
        this.roomId = roomId;
        this.participantId = participantId;
        this.sdp = sdp;
        this.audioDirection = audioDirection;
        this.videoDirection = videoDirection;

        // Both ids are concatenated into the path as given: for room r1 and participant p1 the URL
        // is /v1/rooms/r1/participants/p1/endpoints.
        this.url = "/v1/rooms/" + roomId + "/participants/" + participantId + "/endpoints";
        this.method = ApiRequest.HttpRequestMethod.POST;
        this.isSessionTokenRequired = true;
    }

    public final String getRoomId$calls_release() {
        return this.roomId;
    }

    public final String getParticipantId$calls_release() {
        return this.participantId;
    }

    public final String getSdp$calls_release() {
        return this.sdp;
    }

    public final Direction getAudioDirection$calls_release() {
        return this.audioDirection;
    }

    public final Direction getVideoDirection$calls_release() {
        return this.videoDirection;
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
        final JsonObject dataObj = new JsonObject();
        dataObj.addProperty("sdp", this.sdp);
        // Directions are sent through getAsString rather than the enum name, so the wire value is
        // whatever that method returns.
        dataObj.addProperty("audio_attr", this.audioDirection.getAsString());
        dataObj.addProperty("video_attr", this.videoDirection.getAsString());

        // The body is serialised with the Gson instance shared through CommandFactory, and the
        // check throws at once if toJson returns null.
        final String gson = CommandFactory.Companion.getGson$calls_release().toJson((JsonElement) dataObj);
        Intrinsics.checkNotNullExpressionValue(gson, "CommandFactory.gson.toJson(dataObj)");
        return gson;
    }

    @Override
    public final Class<CreateEndpointResponse> getResponseClass() {
        return CreateEndpointResponse.class;
    }
}
