/*
 * Builds the outgoing signaling request that carries a call's SDP offer, typed with the offer
 * constant under the signaling category that SignalingRequest sets. The bridge constructor
 * resolves an omitted peer connection id to null. getDataObject then writes the call id, the SDP
 * and that optional id into the JSON body.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.util.ExtensionsKt;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OfferRequest extends SignalingRequest {
    private final String sdp;
    private boolean isAckRequired;
    private final String callId;

    // Default-argument bridge: bit 4 of the mask means peerConnectionId was omitted.
    public OfferRequest(String callId, String sdp, String peerConnectionId, int mask, DefaultConstructorMarker marker) {
        // The marker is ignored. A mask of 4 sends null even when a peerConnectionId argument was
        // passed, while a mask of 0 keeps the given id.
        this(callId, sdp, (mask & 4) != 0 ? null : peerConnectionId);
    }

    public OfferRequest(String callId, String sdp, String peerConnectionId) {
        super(Constants.Companion.getTYPE_OFFER$calls_release(), peerConnectionId);
        Intrinsics.checkNotNullParameter(callId, "callId");
        Intrinsics.checkNotNullParameter(sdp, "sdp");
        this.callId = callId;
        this.sdp = sdp;
    }

    @Override
    public final boolean isAckRequired() {
        // Nothing in this class assigns the flag, so this returns its default of false.
        return this.isAckRequired;
    }

    @Override
    public final JsonObject getDataObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("call_id", this.callId);
        jsonObject.addProperty("sdp", this.sdp);
        ExtensionsKt.addNullable(jsonObject, "peer_connection_id", getPeerConnectionId$calls_release());
        return jsonObject;
    }
}
