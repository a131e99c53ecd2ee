package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

/**
 * A connection-lost request always maps to the CONNECTION_LOST end result.
 */
public final class ConnectionLostRequest extends BaseEndRequest {
    /**
     * Holds the same value as the push and the ack, so each side of a connection loss ends with
     * CONNECTION_LOST.
     */
    private final DirectCallEndResult endResult = DirectCallEndResult.CONNECTION_LOST;

    @Override
    public final DirectCallEndResult getEndResult() {
        return this.endResult;
    }

    public ConnectionLostRequest(String callId) {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_CONNECTION_LOST$calls_release(), callId);
    }
}
