/*
 * Represents the pushed NO_ANSWER command for a direct call; the no-argument constructor uses the
 * CALL and NO_ANSWER constants and fixes the end result at DirectCallEndResult.NO_ANSWER.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

public final class NoAnswerPushCommand extends BaseEndPushCommand {
    private final DirectCallEndResult endResult;

    @Override
    public DirectCallEndResult getEndResult() {
        return this.endResult;
    }

    public NoAnswerPushCommand() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_NO_ANSWER$calls_release());
        this.endResult = DirectCallEndResult.NO_ANSWER;
    }
}
