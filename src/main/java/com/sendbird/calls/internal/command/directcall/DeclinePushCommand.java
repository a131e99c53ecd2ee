package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

/**
 * A decline push always maps to the DECLINED end result.
 */
public final class DeclinePushCommand extends BaseEndPushCommand {
    /**
     * Set at construction, so every decline push reports DECLINED. The request and the ack hold
     * the same value.
     */
    private final DirectCallEndResult endResult = DirectCallEndResult.DECLINED;

    @Override
    public final DirectCallEndResult getEndResult() {
        return this.endResult;
    }

    public DeclinePushCommand() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_DECLINE$calls_release());
    }
}
