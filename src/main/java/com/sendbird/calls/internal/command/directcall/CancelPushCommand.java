/*
 * Incoming cancel command for a direct call, built on the shared end-command base with the call
 * command and the cancel type, and always reporting the CANCELED end result.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

public final class CancelPushCommand extends BaseEndPushCommand {
    private final DirectCallEndResult endResult = DirectCallEndResult.CANCELED;

    @Override
    public final DirectCallEndResult getEndResult() {
        return this.endResult;
    }

    public CancelPushCommand() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_CANCEL$calls_release());
    }
}
