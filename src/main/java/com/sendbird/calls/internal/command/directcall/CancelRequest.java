/*
 * Outgoing cancel request for a direct call, sent as the call command with the cancel type and
 * only the call id as data. It always reports CANCELED as its end result and requires
 * acknowledgement through its base class.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

import kotlin.jvm.internal.Intrinsics;

public final class CancelRequest extends BaseEndRequest {
    private final DirectCallEndResult endResult = DirectCallEndResult.CANCELED;

    @Override
    public final DirectCallEndResult getEndResult() {
        return this.endResult;
    }

    public CancelRequest(String callId) {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_CANCEL$calls_release(), callId);
        Intrinsics.checkNotNullParameter(callId, "callId");
    }
}
