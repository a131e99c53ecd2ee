package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

/**
 * A decline request always maps to the DECLINED end result.
 */
public final class DeclineRequest extends BaseEndRequest {
    /**
     * Holds the same value as the push and the ack, so a local decline ends with DECLINED too.
     */
    private final DirectCallEndResult endResult = DirectCallEndResult.DECLINED;

    @Override
    public final DirectCallEndResult getEndResult() {
        return this.endResult;
    }

    public DeclineRequest(String callId) {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_DECLINE$calls_release(), callId);
    }
}
