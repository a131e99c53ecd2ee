/*
 * Shared base for incoming commands that end a direct call, read from JSON with the ended call's
 * log and a sequence number. Subclasses pass their command and type names and supply the end
 * result, as CancelPushCommand does with CANCELED. The call id from the parent serves as the
 * identifier.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.DirectCallLog;
import com.sendbird.calls.internal.command.DirectCallPushCommand;
import com.sendbird.calls.internal.command.Sequential;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEndPushCommand extends DirectCallPushCommand implements Sequential {
    @SerializedName("ended_call")
    private DirectCallLog endedCallLog;
    @SerializedName("sequence_number")
    private final int sequenceNumber;

    public final DirectCallLog getEndedCallLog() {
        return this.endedCallLog;
    }

    public abstract DirectCallEndResult getEndResult();

    @Override
    public int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public String getIdentifier() {
        return this.getCallId$calls_release();
    }

    public BaseEndPushCommand(String command, String type) {
        super(command, type);
        Intrinsics.checkNotNullParameter(command, "command");
        Intrinsics.checkNotNullParameter(type, "type");
        // sequenceNumber starts at -1 and keeps that value if the JSON lacks it. endedCallLog
        // stays null in the same case.
        this.sequenceNumber = -1;
    }
}
