/*
 * Describes the authenticated GET that fetches one room by id, with the reply parsed as
 * GetRoomResponse. The constructor computes the path, verb, token flag and body once, and the id
 * itself is kept only in the URL.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.sendbird.calls.internal.util.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class GetRoomRequest extends RoomRequest implements Respondable<GetRoomResponse> {
    public GetRoomRequest(String roomId) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");

        // For room r1 the path is /v1/rooms/r1, the same resource that DeleteRoomRequest targets
        // with DELETE.
        this.url = Intrinsics.stringPlus("/v1/rooms/", roomId);
        this.method = ApiRequest.HttpRequestMethod.GET;
        this.isSessionTokenRequired = true;
        // This GET still gets a body, the shared empty-JSON value, so getPayload has a value to
        // return like every other request.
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
    public final Class<GetRoomResponse> getResponseClass() {
        return GetRoomResponse.class;
    }
}
