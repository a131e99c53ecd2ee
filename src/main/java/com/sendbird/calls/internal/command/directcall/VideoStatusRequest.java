/*
 * Builds the COMM-category request that reports whether a call's video is enabled. Its JSON body
 * holds the call id and the flag.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallRequest;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class VideoStatusRequest extends DirectCallRequest {
    private final String callId;
    private final boolean isEnabled;
    private boolean isAckRequired;

    public VideoStatusRequest(String callId, boolean isEnabled) {
        super(Constants.Companion.getCOMM$calls_release(), Constants.Companion.getTYPE_VIDEO$calls_release());
        Intrinsics.checkNotNullParameter(callId, "callId");
        this.callId = callId;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean isAckRequired() {
        // Nothing in this class sets the flag, so this returns false.
        return this.isAckRequired;
    }

    @Override
    public final JsonObject getDataObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("call_id", this.callId);
        // The flag is boxed to match Gson's Boolean overload, so is_enabled is written as a JSON
        // boolean rather than a string.
        jsonObject.addProperty("is_enabled", Boolean.valueOf(this.isEnabled));
        return jsonObject;
    }
}
