package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.internal.command.Constants;

/**
 * The ack of a connection-lost request; it maps to the CONNECTION_LOST end result.
 */
public final class ConnectionLostResponse extends BaseEndResponse {
    /**
     * The ack is typed TYPE_CONNECTION_LOST_ACK below, yet it reports the same end result as the
     * request.
     */
    private final DirectCallEndResult endResult = DirectCallEndResult.CONNECTION_LOST;

    @Override
    public final DirectCallEndResult getEndResult() {
        return this.endResult;
    }

    public ConnectionLostResponse() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_CONNECTION_LOST_ACK$calls_release());
    }
}
