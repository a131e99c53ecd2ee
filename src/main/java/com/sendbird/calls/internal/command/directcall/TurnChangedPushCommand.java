/*
 * Carries a pushed change of TURN credentials for a call, with the event id, sequence number and
 * new credential filled by Gson from the annotated JSON keys. getIdentifier and getSequenceNumber
 * supply the Sequential contract, keyed by the call id.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallPushCommand;
import com.sendbird.calls.internal.command.Sequential;
import com.sendbird.calls.internal.model.TurnCredential;
import com.google.gson.annotations.SerializedName;

public final class TurnChangedPushCommand extends DirectCallPushCommand implements Sequential {
    @SerializedName("event_id")
    private final String eventId;
    @SerializedName("sequence_number")
    private final int sequenceNumber;
    @SerializedName("turn_credential")
    private TurnCredential turnCredential;

    public TurnChangedPushCommand() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_TURN_CHANGED$calls_release());
        // These defaults, an empty event id and sequence -1, remain when the payload omits those
        // keys. turnCredential stays null if turn_credential is missing.
        this.eventId = "";
        this.sequenceNumber = -1;
    }

    public final TurnCredential getTurnCredential$calls_release() {
        return this.turnCredential;
    }

    public final String getEventId$calls_release() {
        return this.eventId;
    }

    @Override
    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public final String getIdentifier() {
        return getCallId$calls_release();
    }
}
