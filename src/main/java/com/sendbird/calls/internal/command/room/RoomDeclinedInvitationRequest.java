/*
 * Builds the authenticated PUT that declines a room invitation for the current user. It shares its
 * URL and method with the accepted and received invitation requests. getPayload rebuilds the JSON
 * body on every call from the decline action and the inviter id captured in the constructor.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class RoomDeclinedInvitationRequest extends RoomRequest implements Respondable<RoomDeclinedInvitationResponse> {
    private final String inviterId;
    private final String url;
    private final ApiRequest.HttpRequestMethod method;
    private final boolean isSessionTokenRequired;

    public RoomDeclinedInvitationRequest(String roomId, String inviterId) {
        Intrinsics.checkNotNull(roomId, "roomId");
        Intrinsics.checkNotNull(inviterId, "inviterId");
        // Only inviterId is kept as a field; the room id is used once to build url and is not
        // stored.
        this.inviterId = inviterId;
        this.url = "/v1/rooms/" + roomId + "/invitation";
        this.method = ApiRequest.HttpRequestMethod.PUT;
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
        JsonObject obj = new JsonObject();
        // The DECLINE action is what separates this body from the accept and receive bodies, since
        // all three send inviter_id to the same PUT URL. For example, inviter "u1" yields the
        // decline action followed by "inviter_id":"u1".
        obj.addProperty("action", RoomInvitationAction.DECLINE.getAction());
        obj.addProperty("inviter_id", this.inviterId);
        String json = CommandFactory.Companion.getGson$calls_release().toJson((JsonElement)obj);
        Intrinsics.checkNotNullExpressionValue(json, "CommandFactory.gson.toJson(obj)");
        return json;
    }

    @Override
    public final Class<RoomDeclinedInvitationResponse> getResponseClass() {
        return RoomDeclinedInvitationResponse.class;
    }
}
