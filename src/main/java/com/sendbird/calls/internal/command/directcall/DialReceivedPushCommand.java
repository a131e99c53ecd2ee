package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallPushCommand;
import com.sendbird.calls.internal.command.Sequential;
import com.google.gson.annotations.SerializedName;

/**
 * Push to the caller: the device of the callee has received the dial.
 */
public final class DialReceivedPushCommand extends DirectCallPushCommand implements Sequential {
    @SerializedName("sequence_number")
    private final int sequenceNumber;

    @Override
    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public final String getIdentifier() {
        return this.getCallId$calls_release();
    }

    public DialReceivedPushCommand() {
        // -1 remains when the payload has no sequence_number. It is set in the constructor so that
        // Gson's reflective write to the final field is seen on read.
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_DIAL_RCV$calls_release());
        this.sequenceNumber = -1;
    }
}
