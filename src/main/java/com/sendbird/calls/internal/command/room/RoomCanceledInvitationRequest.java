/*
 * Builds the authenticated DELETE that withdraws an invitation sent to an invitee. It targets the
 * same invitation URL used for sending, with DELETE in place of POST, and its JSON body names the
 * invitee by id.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class RoomCanceledInvitationRequest extends RoomRequest implements Respondable<RoomCanceledInvitationResponse> {
    private final String inviteeId;
    private final String url;
    private final ApiRequest.HttpRequestMethod method;
    private final boolean isSessionTokenRequired;

    public RoomCanceledInvitationRequest(String roomId, String inviteeId) {
        Intrinsics.checkNotNull(roomId, "roomId");
        Intrinsics.checkNotNull(inviteeId, "inviteeId");
        // Only inviteeId is kept as a field; the room id is used once to build url.
        this.inviteeId = inviteeId;
        // This is the same path as the sent-invitation request, so only the HTTP method
        // distinguishes cancel from send.
        this.url = "/v1/rooms/" + roomId + "/invitation";
        this.method = ApiRequest.HttpRequestMethod.DELETE;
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
        // The DELETE still carries a JSON body. For example, invitee "u2" gives
        // {"invitee_id":"u2"}. Unlike the accept, decline and receive bodies, it has no action
        // field.
        obj.addProperty("invitee_id", this.inviteeId);
        String json = CommandFactory.Companion.getGson$calls_release().toJson((JsonElement)obj);
        Intrinsics.checkNotNullExpressionValue(json, "CommandFactory.gson.toJson(obj)");
        return json;
    }

    @Override
    public final Class<RoomCanceledInvitationResponse> getResponseClass() {
        return RoomCanceledInvitationResponse.class;
    }
}
