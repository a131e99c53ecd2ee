/*
 * Builds the authenticated POST that a participant sends to a room's alive endpoint. Every value,
 * including the payload, is computed once in the constructor, and the getters return it unchanged,
 * so each call on one instance describes the same request.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.sendbird.calls.internal.util.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RoomAliveRequest extends RoomRequest implements Respondable<RoomAliveResponse> {
    private final String url;
    private final ApiRequest.HttpRequestMethod method;
    private final boolean isSessionTokenRequired;
    private final String payload;

    public RoomAliveRequest(String roomId, String participantId) {
        Intrinsics.checkNotNull(roomId, "roomId");
        Intrinsics.checkNotNull(participantId, "participantId");
        // Both ids go into the path. For example, room "r1" and participant "p1" give
        // "/v1/rooms/r1/participants/p1/alive".
        this.url = "/v1/rooms/" + roomId + "/participants/" + participantId + "/alive";
        this.method = ApiRequest.HttpRequestMethod.POST;
        this.isSessionTokenRequired = true;
        // The body is taken once from ExtensionsKt.getEmptyJson() and not built per call, because
        // all the request's data is in the path.
        this.payload = ExtensionsKt.getEmptyJson();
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
        return this.payload;
    }

    @Override
    public final Class<RoomAliveResponse> getResponseClass() {
        return RoomAliveResponse.class;
    }
}
