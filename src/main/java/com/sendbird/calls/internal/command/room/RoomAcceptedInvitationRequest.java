/*
 * Builds the authenticated PUT that records the current user accepting a room invitation. The
 * constructor fixes the URL, method and token flag from the room id, and getPayload rebuilds the
 * JSON body on each call from the accept action and the stored inviter id. The declined and
 * received requests share this URL and method, so the action field alone tells the three apart.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class RoomAcceptedInvitationRequest extends RoomRequest implements Respondable<RoomAcceptedInvitationResponse> {
    private final String inviterId;
    private final String url;
    private final ApiRequest.HttpRequestMethod method;
    private final boolean isSessionTokenRequired;

    public RoomAcceptedInvitationRequest(String roomId, String inviterId) {
        Intrinsics.checkNotNull(roomId, "roomId");
        Intrinsics.checkNotNull(inviterId, "inviterId");
        this.inviterId = inviterId;
        // The room id is used only here and is not stored; for example, room "r1" gives
        // "/v1/rooms/r1/invitation".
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
        // RoomInvitationAction.ACCEPT is the only thing that separates this body from the declined
        // and received bodies, which send the same inviter_id key.
        obj.addProperty("action", RoomInvitationAction.ACCEPT.getAction());
        obj.addProperty("inviter_id", inviterId);
        String json = CommandFactory.Companion.getGson$calls_release().toJson((JsonElement)obj);
        Intrinsics.checkNotNullExpressionValue(json, "CommandFactory.gson.toJson(obj)");
        return json;
    }

    /**
     * This class must stay the same type as the Respondable type argument above, so change the two
     * together.
     */
    @Override
    public final Class<RoomAcceptedInvitationResponse> getResponseClass() {
        return RoomAcceptedInvitationResponse.class;
    }
}
