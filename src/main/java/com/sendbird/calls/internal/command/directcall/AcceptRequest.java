/*
 * Builds the outgoing accept command for a direct call, marked as needing an acknowledgement.
 * getDataObject turns the stored call id, the audio and video flags and the capability list into
 * the JSON data block, shaped as {"call_id": "c1", "constraints": {"audio": true, "video": false},
 * "capabilities": [...]}.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallRequest;
import com.sendbird.calls.internal.model.Capability;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AcceptRequest extends DirectCallRequest {
    private final String callId;
    private final boolean audioConstraints;
    private final boolean videoConstraints;
    private final List<Capability> capabilities;
    private final boolean isAckRequired;

    /**
     * callId and capabilities must be non-null. An empty capability list still produces an empty
     * "capabilities" array, and the key is not dropped.
     */
    public AcceptRequest(String callId, boolean audioConstraints, boolean videoConstraints, List<? extends Capability> capabilities) {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_ACCEPT$calls_release());
        Intrinsics.checkNotNullParameter(callId, "callId");
        Intrinsics.checkNotNullParameter(capabilities, "capabilities");
        this.callId = callId;
        this.audioConstraints = audioConstraints;
        this.videoConstraints = videoConstraints;
        this.capabilities = (List)capabilities;
        this.isAckRequired = true;
    }

    @Override
    public final boolean isAckRequired() {
        return this.isAckRequired;
    }

    @Override
    public final JsonObject getDataObject() {
        JsonObject obj = new JsonObject();
        obj.addProperty("call_id", this.callId);
        JsonObject constraintsObj = new JsonObject();
        constraintsObj.addProperty("audio", this.audioConstraints);
        constraintsObj.addProperty("video", this.videoConstraints);
        obj.add("constraints", constraintsObj);
        JsonArray capabilitiesArr = new JsonArray();
        Iterator<Capability> iterator = this.capabilities.iterator();

        while(iterator.hasNext()) {
            Capability capability = iterator.next();
            // Each capability is written in its toString form, keeping the list order.
            capabilitiesArr.add(capability.toString());
        }

        obj.add("capabilities", capabilitiesArr);
        return obj;
    }
}
