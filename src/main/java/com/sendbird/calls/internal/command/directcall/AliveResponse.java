package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallResponse;

/**
 * The ack of an alive request.
 */
public final class AliveResponse extends DirectCallResponse {
    /**
     * Fixed command and type constants identify an alive ack; the class has no fields to read.
     */
    public AliveResponse() {
        super(Constants.Companion.getSGNL$calls_release(), Constants.Companion.getTYPE_ALIVE_ACK$calls_release());
    }
}
