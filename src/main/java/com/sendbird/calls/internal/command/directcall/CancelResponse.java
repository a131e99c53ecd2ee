package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

/**
 * The ack of a cancel request; it maps to the CANCELED end result.
 */
public final class CancelResponse extends BaseEndResponse {
    /**
     * Tied to the class rather than a serialized field, so every ack of this type reports
     * CANCELED.
     */
    private final DirectCallEndResult endResult = DirectCallEndResult.CANCELED;

    @Override
    public final DirectCallEndResult getEndResult() {
        return this.endResult;
    }

    public CancelResponse() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_CANCEL_ACK$calls_release());
    }
}
