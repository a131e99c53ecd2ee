/*
 * Represents the acknowledgement of an unknown-reason call end, typed with the unknown-end-ack
 * constant in the call category. It always reports UNKNOWN as its end result.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

public final class UnknownEndResponse extends BaseEndResponse {
    private final DirectCallEndResult endResult = DirectCallEndResult.UNKNOWN;

    public UnknownEndResponse() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_UNKNOWN_END_ACK$calls_release());
    }

    @Override
    public final DirectCallEndResult getEndResult() {
        return this.endResult;
    }
}
