package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.model.Candidate;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends one local ICE candidate to the peer, the counterpart of CandidatePushCommand. No ack is expected.
 */
public final class CandidateRequest extends SignalingRequest {
    private final String callId;
    private final Candidate candidate;

    public CandidateRequest(String callId, Candidate candidate, String peerConnectionId) {
        // The peer connection id is held by the parent and read back for the payload below.
        super(Constants.Companion.getTYPE_CANDIDATE$calls_release(), peerConnectionId);
        Intrinsics.checkNotNullParameter(callId, "callId");
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        this.callId = callId;
        this.candidate = candidate;
    }

    @Override
    public final boolean isAckRequired() {
        return false;
    }

    @Override
    public final JsonObject getDataObject() {
        // The key names call_id, candidate and peer_connection_id match the ones
        // CandidatePushCommand reads.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("call_id", this.callId);
        jsonObject.add("candidate", this.candidate.toJson$calls_release());
        jsonObject.addProperty("peer_connection_id", getPeerConnectionId$calls_release());
        return jsonObject;
    }
}
