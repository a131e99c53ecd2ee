/*
 * Describes the authenticated DELETE that removes one endpoint of one participant in a room. Every
 * request property is computed once in the constructor and held in a final field, so each getter
 * returns the same value for the object's lifetime. Only the endpoint id is kept as a field; the
 * room and participant ids survive only inside the URL.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.sendbird.calls.internal.util.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteEndpointRequest extends RoomRequest implements Respondable<DeleteEndpointResponse> {
    private final String endpointId;

    public DeleteEndpointRequest(String roomId, String participantId, String endpointId) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(participantId, "participantId");
        Intrinsics.checkNotNullParameter(endpointId, "endpointId");
        this.endpointId = endpointId;

        // For room r1, participant p1 and endpoint e1 the path is
        // /v1/rooms/r1/participants/p1/endpoints/e1.
        this.url = "/v1/rooms/" + roomId + "/participants/" + participantId + "/endpoints/" + endpointId;
        this.method = ApiRequest.HttpRequestMethod.DELETE;
        this.isSessionTokenRequired = true;
        // The body is the shared empty-JSON value from ExtensionsKt rather than a built object,
        // because this DELETE sends no fields.
        this.payload = ExtensionsKt.getEmptyJson();
    }

    public final String getEndpointId$calls_release() {
        return this.endpointId;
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
    public final Class<DeleteEndpointResponse> getResponseClass() {
        return DeleteEndpointResponse.class;
    }
}
