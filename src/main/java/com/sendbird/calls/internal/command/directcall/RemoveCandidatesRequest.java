/*
 * Builds the signaling request that tells the other side to drop a list of candidates from a call.
 * The bridge constructor maps an omitted peer connection id to null. getDataObject writes the call
 * id, that id and one JSON element per candidate.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.model.Candidate;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RemoveCandidatesRequest extends SignalingRequest {
    private final String callId;
    private final List<Candidate> candidates;

    // Default-argument bridge: bit 4 of the mask means peerConnectionId was omitted.
    public RemoveCandidatesRequest(String callId, List candidates, String peerConnectionId, int mask, DefaultConstructorMarker marker) {
        // A mask of 4 forces null for peerConnectionId; a mask without that bit passes the given
        // value through.
        this(callId, candidates, (mask & 4) != 0 ? null : peerConnectionId);
    }

    public RemoveCandidatesRequest(String callId, List<Candidate> candidates, String peerConnectionId) {
        super(Constants.Companion.getTYPE_REMOVE_CANDIDATE$calls_release(), peerConnectionId);
        Intrinsics.checkNotNullParameter(callId, "callId");
        Intrinsics.checkNotNullParameter(candidates, "candidates");
        this.callId = callId;
        this.candidates = candidates;
    }

    @Override
    public final boolean isAckRequired() {
        // Returns false regardless of any field, so this request is never sent expecting an
        // acknowledgement.
        return false;
    }

    @Override
    public final JsonObject getDataObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("call_id", this.callId);
        // Gson's addProperty stores JSON null for a null id, so the peer_connection_id key is
        // present even when no id was given.
        jsonObject.addProperty("peer_connection_id", getPeerConnectionId$calls_release());
        JsonArray jsonArray = new JsonArray();
        // Candidates are converted in list order. An empty list yields an empty candidates array,
        // and a list of two candidates yields a two-element array.
        Iterator<Candidate> iterator = this.candidates.iterator();
        while (iterator.hasNext()) {
            jsonArray.add(iterator.next().toJson$calls_release());
        }
        jsonObject.add("candidates", jsonArray);
        return jsonObject;
    }
}
