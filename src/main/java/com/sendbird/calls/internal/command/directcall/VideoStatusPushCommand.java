package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallPushCommand;
import com.sendbird.calls.internal.command.Sequential;
import com.google.gson.annotations.SerializedName;

/**
 * Push: the peer turned its video on or off.
 */
public final class VideoStatusPushCommand extends DirectCallPushCommand implements Sequential {
    /**
     * Reads false when is_enabled is absent, the same as a real off.
     */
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

    public VideoStatusPushCommand() {
        // -1 remains when the payload has no sequence_number. It is set in the constructor so that
        // Gson's reflective write to the final field stays visible.
        super(Constants.Companion.getCOMM$calls_release(), Constants.Companion.getTYPE_VIDEO$calls_release());
        this.sequenceNumber = -1;
    }
}
