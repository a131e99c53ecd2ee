/*
 * Shared base for replies to end requests, read from JSON with the ended call's log, the call id
 * and a sequence number. Subclasses give the command and type names and the end result. Unlike
 * BaseEndPushCommand, the identifier comes from this class's own call_id field rather than from
 * the parent's getter.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.DirectCallLog;
import com.sendbird.calls.internal.command.DirectCallResponse;
import com.sendbird.calls.internal.command.Sequential;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEndResponse extends DirectCallResponse implements Sequential {
    @SerializedName("ended_call")
    private DirectCallLog endedCallLog;
    @SerializedName("call_id")
    private final String callId;
    @SerializedName("sequence_number")
    private final int sequenceNumber;

    public final DirectCallLog getEndedCallLog() {
        return this.endedCallLog;
    }

    public final String getCallId() {
        return this.callId;
    }

    public abstract DirectCallEndResult getEndResult();

    @Override
    public int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public String getIdentifier() {
        return this.callId;
    }

    public BaseEndResponse(String command, String type) {
        super(command, type);
        Intrinsics.checkNotNullParameter(command, "command");
        Intrinsics.checkNotNullParameter(type, "type");
        // These constructor values remain when the reply lacks call_id or sequence_number, which
        // leaves sequenceNumber at -1. endedCallLog stays null when ended_call is absent.
        this.callId = "";
        this.sequenceNumber = -1;
    }
}
