/*
 * Builds the authenticated POST that attaches one of the current participant's endpoints to the
 * target named by attachTo. The constructor builds the URL from the room, participant and endpoint
 * ids, while getPayload sends only attachTo. All four inputs are also kept and exposed through the
 * $calls_release getters, so they can still be read from the request after it is built.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.command.RoomRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class RoomAttachRequest extends RoomRequest implements Respondable<RoomAttachResponse> {
    private final String roomId;
    private final String myParticipantId;
    private final String endpointId;
    private final String attachTo;
    private final String url;
    private final ApiRequest.HttpRequestMethod method;
    private final boolean isSessionTokenRequired;

    public RoomAttachRequest(String roomId, String myParticipantId, String endpointId, String attachTo) {
        Intrinsics.checkNotNull(roomId, "roomId");
        Intrinsics.checkNotNull(myParticipantId, "myParticipantId");
        Intrinsics.checkNotNull(endpointId, "endpointId");
        Intrinsics.checkNotNull(attachTo, "attachTo");
        this.roomId = roomId;
        this.myParticipantId = myParticipantId;
        this.endpointId = endpointId;
        this.attachTo = attachTo;
        // For example, ids "r1", "p1" and "e1" give
        // "/v1/rooms/r1/participants/p1/endpoints/e1/attach". attachTo does not appear in the
        // path.
        this.url = "/v1/rooms/" + roomId + "/participants/" + myParticipantId + "/endpoints/" + endpointId + "/attach";
        this.method = ApiRequest.HttpRequestMethod.POST;
        this.isSessionTokenRequired = true;
    }

    /**
     * These getters return the constructor arguments as given. All fields are final, so the stored
     * ids always match the ids in url.
     */
    public final String getRoomId$calls_release() {
        return this.roomId;
    }

    public final String getMyParticipantId$calls_release() {
        return this.myParticipantId;
    }

    public final String getEndpointId$calls_release() {
        return this.endpointId;
    }

    public final String getAttachTo$calls_release() {
        return this.attachTo;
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
        // The body has the single key "attach_to"; for example, attachTo "x" serializes to
        // {"attach_to":"x"}.
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("attach_to", this.attachTo);
        String json = CommandFactory.Companion.getGson$calls_release().toJson((JsonElement)dataObj);
        Intrinsics.checkNotNullExpressionValue(json, "CommandFactory.gson.toJson(dataObj)");
        return json;
    }

    /**
     * This class must match the Respondable type argument declared on the class.
     */
    @Override
    public final Class<RoomAttachResponse> getResponseClass() {
        return RoomAttachResponse.class;
    }
}
