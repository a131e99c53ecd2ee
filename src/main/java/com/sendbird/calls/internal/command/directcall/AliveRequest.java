/*
 * Builds a keep-alive signal for a direct call whose data block carries only the call id, as in
 * {"call_id": "c1"}.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallRequest;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class AliveRequest extends DirectCallRequest {
    /**
     * This field is never assigned, so it stays false and the request reports that no
     * acknowledgement is expected, unlike the accept and end requests.
     */
    private boolean isAckRequired;
    private final String callId;

    @Override
    public final JsonObject getDataObject() {
        JsonObject obj = new JsonObject();
        obj.addProperty("call_id", this.callId);
        return obj;
    }

    @Override
    public final boolean isAckRequired() {
        return this.isAckRequired;
    }

    public AliveRequest(String callId) {
        super(Constants.Companion.getSGNL$calls_release(), Constants.Companion.getTYPE_ALIVE$calls_release());
        Intrinsics.checkNotNullParameter(callId, "callId");
        this.callId = callId;
    }
}
