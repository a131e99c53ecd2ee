/*
 * Represents the pushed call-timeout command, sent in the call category with the timeout type. Its
 * getEndResult always reports TIMED_OUT.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

public final class TimeoutPushCommand extends BaseEndPushCommand {
    private final DirectCallEndResult endResult = DirectCallEndResult.TIMED_OUT;

    public TimeoutPushCommand() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_TIMEOUT$calls_release());
    }

    @Override
    public final DirectCallEndResult getEndResult() {
        return this.endResult;
    }
}
