/*
 * Shared base for outgoing requests that end a direct call. It always requires acknowledgement and
 * sends only the call id as data, for example {"call_id": "c1"}. Subclasses fix the command and
 * type names and report which end result the request stands for, as CancelRequest does with
 * CANCELED.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.DirectCallRequest;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEndRequest extends DirectCallRequest {
    private final String callId;
    private final boolean isAckRequired;

    public abstract DirectCallEndResult getEndResult();

    @Override
    public JsonObject getDataObject() {
        JsonObject obj = new JsonObject();
        obj.addProperty("call_id", this.callId);
        return obj;
    }

    @Override
    public boolean isAckRequired() {
        return this.isAckRequired;
    }

    public BaseEndRequest(String command, String type, String callId) {
        super(command, type);
        Intrinsics.checkNotNullParameter(command, "command");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(callId, "callId");
        this.callId = callId;
        this.isAckRequired = true;
    }
}
