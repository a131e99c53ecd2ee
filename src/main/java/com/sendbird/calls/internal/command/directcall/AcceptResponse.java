/*
 * Holds the acknowledgement reply to an accept command, read from JSON into its call id and
 * sequence number. The call id also serves as its identifier.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallResponse;
import com.sendbird.calls.internal.command.Sequential;
import com.google.gson.annotations.SerializedName;

public final class AcceptResponse extends DirectCallResponse implements Sequential {
    @SerializedName("call_id")
    private final String callId;
    @SerializedName("sequence_number")
    private final int sequenceNumber;

    public final String getCallId$calls_release() {
        return this.callId;
    }

    @Override
    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public final String getIdentifier() {
        return this.callId;
    }

    /**
     * When the reply lacks these keys, callId keeps the value set here and sequenceNumber stays
     * -1.
     */
    public AcceptResponse() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_ACCEPT_ACK$calls_release());
        this.callId = "";
        this.sequenceNumber = -1;
    }
}
