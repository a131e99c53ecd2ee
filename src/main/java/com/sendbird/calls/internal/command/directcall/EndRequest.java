/*
 * Represents a request to end a direct call by id under the CALL command and END type, and reports
 * DirectCallEndResult.COMPLETED as its fixed end result.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

public final class EndRequest extends BaseEndRequest {
    private final DirectCallEndResult endResult;

    @Override
    public DirectCallEndResult getEndResult() {
        return this.endResult;
    }

    public EndRequest(String callId) {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_END$calls_release(), callId);
        this.endResult = DirectCallEndResult.COMPLETED;
    }
}
