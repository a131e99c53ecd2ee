/*
 * Builds the authenticated POST that reports one endpoint of a room participant as connected. All
 * values, including a fixed payload from ExtensionsKt.getEmptyJson(), are computed once in the
 * constructor and returned unchanged by the getters.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.sendbird.calls.internal.util.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RoomConnectedRequest extends RoomRequest implements Respondable<RoomConnectedResponse> {
    private final String url;
    private final ApiRequest.HttpRequestMethod method;
    private final boolean isSessionTokenRequired;
    private final String payload;

    public RoomConnectedRequest(String roomId, String participantId, String endpointId) {
        Intrinsics.checkNotNull(roomId, "roomId");
        Intrinsics.checkNotNull(participantId, "participantId");
        Intrinsics.checkNotNull(endpointId, "endpointId");
        // For example, "r1", "p1" and "e1" give
        // "/v1/rooms/r1/participants/p1/endpoints/e1/connected". This is the same shape as the
        // attach URL with a different last segment.
        this.url = "/v1/rooms/" + roomId + "/participants/" + participantId + "/endpoints/" + endpointId + "/connected";
        this.method = ApiRequest.HttpRequestMethod.POST;
        this.isSessionTokenRequired = true;
        // Nothing is sent beyond the ids in the path, so the body is fixed once and not built per
        // call.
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
    public final Class<RoomConnectedResponse> getResponseClass() {
        return RoomConnectedResponse.class;
    }
}
