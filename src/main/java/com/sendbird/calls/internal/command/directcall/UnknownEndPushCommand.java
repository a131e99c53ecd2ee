/*
 * Represents a pushed end of call with the unknown-end type in the call category, and always
 * reports UNKNOWN as the end result.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

public final class UnknownEndPushCommand extends BaseEndPushCommand {
    private final DirectCallEndResult endResult = DirectCallEndResult.UNKNOWN;

    public UnknownEndPushCommand() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_UNKNOWN_END$calls_release());
    }

    @Override
    public final DirectCallEndResult getEndResult() {
        return this.endResult;
    }
}
