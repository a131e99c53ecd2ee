/*
 * Builds the authenticated PUT that tells the server the current user has received a room
 * invitation from a given inviter. It uses the same URL and method as the accept and decline
 * requests, and only the RECEIVE action in the body sets it apart. The body is rebuilt from the
 * stored inviter id on every getPayload call.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class RoomReceivedInvitationRequest extends RoomRequest implements Respondable<RoomReceivedInvitationResponse> {
    private final String inviterId;
    private final String url;
    private final ApiRequest.HttpRequestMethod method;
    private final boolean isSessionTokenRequired;

    public RoomReceivedInvitationRequest(String roomId, String inviterId) {
        Intrinsics.checkNotNull(roomId, "roomId");
        Intrinsics.checkNotNull(inviterId, "inviterId");
        this.inviterId = inviterId;
        // For example, room "r1" gives "/v1/rooms/r1/invitation"; the room id is not kept after
        // this line.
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
        // JsonObject keeps insertion order, so the serialized body lists the action first and
        // inviter_id second.
        obj.addProperty("action", RoomInvitationAction.RECEIVE.getAction());
        obj.addProperty("inviter_id", inviterId);
        String json = CommandFactory.Companion.getGson$calls_release().toJson((JsonElement)obj);
        Intrinsics.checkNotNullExpressionValue(json, "CommandFactory.gson.toJson(obj)");
        return json;
    }

    @Override
    public final Class<RoomReceivedInvitationResponse> getResponseClass() {
        return RoomReceivedInvitationResponse.class;
    }
}
