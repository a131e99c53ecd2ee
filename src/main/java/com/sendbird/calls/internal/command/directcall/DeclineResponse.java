package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

/**
 * The ack of a decline request; it maps to the DECLINED end result.
 */
public final class DeclineResponse extends BaseEndResponse {
    /**
     * The ack is typed TYPE_DECLINE_ACK below, yet it reports the same DECLINED result as the
     * request.
     */
    private final DirectCallEndResult endResult = DirectCallEndResult.DECLINED;

    @Override
    public final DirectCallEndResult getEndResult() {
        return this.endResult;
    }

    public DeclineResponse() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_DECLINE_ACK$calls_release());
    }
}
