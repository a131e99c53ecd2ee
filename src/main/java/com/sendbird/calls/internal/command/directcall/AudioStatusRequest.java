/*
 * Builds a communication command that reports whether local audio is enabled for a call, sent as
 * {"call_id": ..., "is_enabled": true or false}. The flag is fixed at construction, so a new state
 * needs a new request. isAckRequired is never assigned and stays false.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallRequest;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class AudioStatusRequest extends DirectCallRequest {
    private boolean isAckRequired;
    private final String callId;
    private final boolean isEnabled;

    @Override
    public final JsonObject getDataObject() {
        JsonObject obj = new JsonObject();
        obj.addProperty("call_id", this.callId);
        obj.addProperty("is_enabled", this.isEnabled);
        return obj;
    }

    @Override
    public final boolean isAckRequired() {
        return this.isAckRequired;
    }

    public AudioStatusRequest(String callId, boolean isEnabled) {
        super(Constants.Companion.getCOMM$calls_release(), Constants.Companion.getTYPE_AUDIO$calls_release());
        Intrinsics.checkNotNullParameter(callId, "callId");
        this.callId = callId;
        this.isEnabled = isEnabled;
    }
}
