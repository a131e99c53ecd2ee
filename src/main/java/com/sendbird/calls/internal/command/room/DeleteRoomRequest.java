/*
 * Describes the authenticated DELETE of a room by id. Unlike the other room requests in this
 * package, it implements ApiRequest directly instead of extending RoomRequest. It therefore
 * forwards getShortLivedToken to the interface's default implementation itself, and it returns a
 * literal empty JSON object as its body.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.Respondable;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteRoomRequest implements ApiRequest, Respondable<DeleteRoomResponse> {
    private final String roomId;

    public DeleteRoomRequest(String roomId) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        this.roomId = roomId;
        // stringPlus appends the id, giving /v1/rooms/r1 for room r1.
        this.url = Intrinsics.stringPlus("/v1/rooms/", roomId);
    }

    public final String getRoomId() {
        return this.roomId;
    }

    @Override
    public final String getShortLivedToken() {
        // Delegates to ApiRequest.DefaultImpls, the static holder Kotlin generates for interface
        // default method bodies.
        return ApiRequest.DefaultImpls.getShortLivedToken(this);
    }

    private final String url;

    @Override
    public final String getUrl() {
        return this.url;
    }

    private final HttpRequestMethod method = HttpRequestMethod.DELETE;

    @Override
    public final HttpRequestMethod getMethod() {
        return this.method;
    }

    private final boolean isSessionTokenRequired = true;

    @Override
    public final boolean isSessionTokenRequired() {
        return this.isSessionTokenRequired;
    }

    @Override
    public final String getPayload() {
        return "{}";
    }

    @Override
    public final Class<DeleteRoomResponse> getResponseClass() {
        return DeleteRoomResponse.class;
    }
}
