/*
 * Builds the authenticated POST that invites a user into a room. The constructor fixes the
 * invitation URL and method, and getPayload turns the invitee id into the JSON body. The matching
 * response type is RoomSentInvitationResponse.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class RoomSentInvitationRequest extends RoomRequest implements Respondable<RoomSentInvitationResponse> {
    private final String inviteeId;
    private final String url;
    private final ApiRequest.HttpRequestMethod method;
    private final boolean isSessionTokenRequired;

    public RoomSentInvitationRequest(String roomId, String inviteeId) {
        Intrinsics.checkNotNull(roomId, "roomId");
        Intrinsics.checkNotNull(inviteeId, "inviteeId");
        this.inviteeId = inviteeId;
        this.url = "/v1/rooms/" + roomId + "/invitation";
        // POST on this path sends the invitation. The cancel request uses DELETE on the same path,
        // and the accept, decline and receive requests use PUT.
        this.method = ApiRequest.HttpRequestMethod.POST;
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
        // For example, invitee "u2" gives {"invitee_id":"u2"}; no action field is sent.
        obj.addProperty("invitee_id", this.inviteeId);
        String json = CommandFactory.Companion.getGson$calls_release().toJson((JsonElement)obj);
        Intrinsics.checkNotNullExpressionValue(json, "CommandFactory.gson.toJson(obj)");
        return json;
    }

    @Override
    public final Class<RoomSentInvitationResponse> getResponseClass() {
        return RoomSentInvitationResponse.class;
    }
}
