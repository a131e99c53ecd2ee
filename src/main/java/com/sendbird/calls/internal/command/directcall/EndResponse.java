/*
 * Represents the END_ACK reply to an end request; the no-argument constructor supplies the CALL
 * and END_ACK constants and fixes the end result at DirectCallEndResult.COMPLETED.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

public final class EndResponse extends BaseEndResponse {
    private final DirectCallEndResult endResult;

    @Override
    public DirectCallEndResult getEndResult() {
        return this.endResult;
    }

    public EndResponse() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_END_ACK$calls_release());
        this.endResult = DirectCallEndResult.COMPLETED;
    }
}
