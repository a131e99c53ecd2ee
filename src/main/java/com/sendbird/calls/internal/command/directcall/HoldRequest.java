/*
 * Builds the outgoing HOLD command for a call. getDataObject sends call_id, is_on_hold and
 * was_relayed, and every instance requires an acknowledgement.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallRequest;
import com.google.gson.JsonObject;

public final class HoldRequest extends DirectCallRequest {
    private final String callId;
    private final boolean isOnHold;
    private final boolean wasRelayed;
    private final boolean isAckRequired;

    public HoldRequest(String callId, boolean isOnHold, boolean wasRelayed) {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_HOLD$calls_release());
        this.callId = callId;
        this.isOnHold = isOnHold;
        this.wasRelayed = wasRelayed;
        this.isAckRequired = true;
    }

    @Override
    public boolean isAckRequired() {
        return this.isAckRequired;
    }

    @Override
    public JsonObject getDataObject() {
        JsonObject obj = new JsonObject();
        obj.addProperty("call_id", this.callId);
        obj.addProperty("is_on_hold", this.isOnHold);
        // The flag is sent as was_relayed, while the hold push and hold response in this package
        // read it back under is_relayed.
        obj.addProperty("was_relayed", this.wasRelayed);
        return obj;
    }
}
