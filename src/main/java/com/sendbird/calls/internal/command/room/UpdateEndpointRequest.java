/*
 * Describes an HTTP PUT that sends one SDP string for a participant's endpoint in a room and names
 * UpdateEndpointResponse as the type its reply is read into. The constructor checks the four
 * strings, then fixes the URL path, method and session-token flag once, so those getters only
 * return stored values. getPayload is the one member that builds something on each call: a fresh
 * one-field JSON object serialized with the shared Gson instance from CommandFactory.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

/** @noinspection ClassCanBeRecord*/
public final class UpdateEndpointRequest extends RoomRequest implements Respondable<UpdateEndpointResponse> {

    private final String roomId;
    public final String getRoomId$calls_release() {
        return this.roomId;
    }

    private final String participantId;
    public final String getParticipantId$calls_release() {
        return this.participantId;
    }

    private final String endpointId;
    public final String getEndpointId$calls_release() {
        return this.endpointId;
    }

    /**
     * Sent as the only field of the request body; the three ids are used only to build the URL
     * path.
     */
    private final String sdp;
    public final String getSdp$calls_release() {
        return this.sdp;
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

    /**
     * Builds the body anew on each call, e.g. sdp "v=0" gives {"sdp":"v=0"}.
     */
    @Override
    public final String getPayload() {
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("sdp", this.sdp);

        String dataString = CommandFactory.Companion.getGson$calls_release().toJson(dataObj);
        // Throws a null-check error if the serializer returns null, so callers can treat the
        // payload as non-null.
        Intrinsics.checkNotNullExpressionValue(dataString, "CommandFactory.gson.toJson(dataObj)");

        return dataString;
    }

    @Override
    public final Class<UpdateEndpointResponse> getResponseClass() {
        return UpdateEndpointResponse.class;
    }


    public UpdateEndpointRequest(String roomId, String participantId, String endpointId, String sdp) {
        super();

        // Each of the four arguments is rejected with an exception when null, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(participantId, "participantId");
        Intrinsics.checkNotNullParameter(endpointId, "endpointId");
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        this.roomId = roomId;
        this.participantId = participantId;
        this.endpointId = endpointId;
        this.sdp = sdp;

        // Built once from the checked ids and joined as given, e.g. "r1", "p2", "e3" give
        // /v1/rooms/r1/participants/p2/endpoints/e3.
        this.url = "/v1/rooms/" + this.roomId + "/participants/" + this.participantId + "/endpoints/" + this.endpointId;
        this.method = ApiRequest.HttpRequestMethod.PUT;
        this.isSessionTokenRequired = true;
    }

}
