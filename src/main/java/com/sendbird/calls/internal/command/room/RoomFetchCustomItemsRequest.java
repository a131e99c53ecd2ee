/*
 * Builds the authenticated GET that reads a room's custom items, with the call id used as the room
 * segment of the path. Everything is fixed at construction, and the request sends no body.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;

import kotlin.jvm.internal.Intrinsics;

public final class RoomFetchCustomItemsRequest extends RoomRequest implements Respondable<RoomFetchCustomItemsResponse> {
    private final String url;
    private final ApiRequest.HttpRequestMethod method;
    private final boolean isSessionTokenRequired;

    public RoomFetchCustomItemsRequest(String callId) {
        Intrinsics.checkNotNull(callId, "callId");
        // For example, "c1" gives "/v1/rooms/c1/custom_items", the same path that the update and
        // delete requests use with PUT and DELETE.
        this.url = "/v1/rooms/" + callId + "/custom_items";
        this.method = ApiRequest.HttpRequestMethod.GET;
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
        // A GET carries nothing in its body, so an empty string is returned and not a JSON object.
        return "";
    }

    @Override
    public final Class<RoomFetchCustomItemsResponse> getResponseClass() {
        return RoomFetchCustomItemsResponse.class;
    }
}
