/*
 * Represents the NO_ANSWER_ACK reply; the no-argument constructor supplies the CALL and
 * NO_ANSWER_ACK constants and fixes the end result at DirectCallEndResult.NO_ANSWER.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

public final class NoAnswerResponse extends BaseEndResponse {
    private final DirectCallEndResult endResult;

    @Override
    public DirectCallEndResult getEndResult() {
        return this.endResult;
    }

    public NoAnswerResponse() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_NO_ANSWER_ACK$calls_release());
        this.endResult = DirectCallEndResult.NO_ANSWER;
    }
}
