package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallPushCommand;
import com.sendbird.calls.internal.command.Sequential;
import com.google.gson.annotations.SerializedName;

/**
 * Push: the peer turned its audio on or off.
 */
public final class AudioStatusPushCommand extends DirectCallPushCommand implements Sequential {
    @SerializedName("is_enabled")
    private boolean isEnabled;
    @SerializedName("sequence_number")
    private final int sequenceNumber;

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    @Override
    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public final String getIdentifier() {
        return this.getCallId$calls_release();
    }

    public AudioStatusPushCommand() {
        // Gson builds this through the no-arg constructor, so -1 stays when the payload lacks
        // sequence_number. It is set here, not at the declaration, so reads are not inlined as a
        // constant.
        super(Constants.Companion.getCOMM$calls_release(), Constants.Companion.getTYPE_AUDIO$calls_release());
        this.sequenceNumber = -1;
    }
}
