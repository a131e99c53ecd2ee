/*
 * Describes the authenticated DELETE that removes a participant from a room. Everything is fixed
 * in the constructor: the path built from both ids, the verb, the token flag and the shared
 * empty-JSON body. The ids are not kept as fields, and the reply is parsed as ExitRoomResponse.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.sendbird.calls.internal.util.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ExitRoomRequest extends RoomRequest implements Respondable<ExitRoomResponse> {
    public ExitRoomRequest(String roomId, String participantId) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(participantId, "participantId");

        // For room r1 and participant p1 this gives /v1/rooms/r1/participants/p1, the resource
        // that the endpoint and audio/video paths extend.
        this.url = "/v1/rooms/" + roomId + "/participants/" + participantId;
        this.method = ApiRequest.HttpRequestMethod.DELETE;
        this.isSessionTokenRequired = true;
        this.payload = ExtensionsKt.getEmptyJson();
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

    private final String payload;

    @Override
    public final String getPayload() {
        return this.payload;
    }

    @Override
    public final Class<ExitRoomResponse> getResponseClass() {
        return ExitRoomResponse.class;
    }
}
