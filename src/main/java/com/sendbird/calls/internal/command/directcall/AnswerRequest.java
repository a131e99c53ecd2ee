/*
 * Builds the outgoing answer signal that sends a local SDP for a call, optionally tagged with a
 * peer connection id. The id is handed to SignalingRequest and read back in getDataObject.
 * isAckRequired is never assigned, so the request reports that no acknowledgement is needed.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.util.ExtensionsKt;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerRequest extends SignalingRequest {
    private boolean isAckRequired;
    private final String callId;
    private final String sdp;

    @Override
    public final JsonObject getDataObject() {
        JsonObject obj = new JsonObject();
        obj.addProperty("call_id", this.callId);
        obj.addProperty("sdp", this.sdp);
        // The peer connection id goes through addNullable because it may be null, for example when
        // the mask constructor drops it. callId and sdp, by contrast, are checked non-null in the
        // constructor.
        ExtensionsKt.addNullable(obj, "peer_connection_id", this.getPeerConnectionId$calls_release());
        return obj;
    }

    @Override
    public final boolean isAckRequired() {
        return this.isAckRequired;
    }

    // Default-argument form: bit 4 of the mask leaves peerConnectionId as null.
    public AnswerRequest(String callId, String sdp, String peerConnectionId, int mask, DefaultConstructorMarker marker) {
        this(callId, sdp, (mask & 4) != 0 ? null : peerConnectionId);
    }

    public AnswerRequest(String callId, String sdp, String peerConnectionId) {
        super(Constants.Companion.getTYPE_ANSWER$calls_release(), peerConnectionId);
        Intrinsics.checkNotNullParameter(callId, "callId");
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        this.callId = callId;
        this.sdp = sdp;
    }
}
