/*
 * Builds the outgoing request that ends a call for an unknown reason. It passes the call id to
 * BaseEndRequest and always reports UNKNOWN as its end result.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownEndRequest extends BaseEndRequest {
    private final DirectCallEndResult endResult = DirectCallEndResult.UNKNOWN;

    public UnknownEndRequest(String callId) {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_UNKNOWN_END$calls_release(), callId);
        // This null check runs only after the superclass constructor has already received callId.
        Intrinsics.checkNotNullParameter(callId, "callId");
    }

    @Override
    public final DirectCallEndResult getEndResult() {
        return this.endResult;
    }
}
