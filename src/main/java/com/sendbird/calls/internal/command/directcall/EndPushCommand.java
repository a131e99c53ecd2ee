/*
 * Represents the pushed END command for a direct call; the no-argument constructor uses the CALL
 * and END constants and fixes the end result at DirectCallEndResult.COMPLETED.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

public final class EndPushCommand extends BaseEndPushCommand {
    private final DirectCallEndResult endResult;

    @Override
    public DirectCallEndResult getEndResult() {
        return this.endResult;
    }

    public EndPushCommand() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_END$calls_release());
        this.endResult = DirectCallEndResult.COMPLETED;
    }
}
