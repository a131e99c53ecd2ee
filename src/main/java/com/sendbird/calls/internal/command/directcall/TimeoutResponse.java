/*
 * Represents the acknowledgement of a call timeout, using the timeout-ack type in the call
 * category. It always reports TIMED_OUT as its end result.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

public final class TimeoutResponse extends BaseEndResponse {
    private final DirectCallEndResult endResult = DirectCallEndResult.TIMED_OUT;

    public TimeoutResponse() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_TIMEOUT_ACK$calls_release());
    }

    @Override
    public final DirectCallEndResult getEndResult() {
        return this.endResult;
    }
}
