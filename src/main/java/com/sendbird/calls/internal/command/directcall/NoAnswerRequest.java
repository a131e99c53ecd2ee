/*
 * Represents a request that ends a direct call by id as unanswered, under the CALL command and
 * NO_ANSWER type, with DirectCallEndResult.NO_ANSWER as its fixed end result.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

public final class NoAnswerRequest extends BaseEndRequest {
    private final DirectCallEndResult endResult;

    @Override
    public DirectCallEndResult getEndResult() {
        return this.endResult;
    }

    public NoAnswerRequest(String callId) {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_NO_ANSWER$calls_release(), callId);
        this.endResult = DirectCallEndResult.NO_ANSWER;
    }
}
