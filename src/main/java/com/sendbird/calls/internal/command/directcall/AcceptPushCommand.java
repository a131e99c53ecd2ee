/*
 * Models an incoming accept command for a direct call, which Gson fills from JSON through the
 * SerializedName keys: TURN credentials, media constraints, capabilities and a sequence number. As
 * a Sequential, it reports the call id from its parent as its identifier, together with the
 * sequence number.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallPushCommand;
import com.sendbird.calls.internal.command.Sequential;
import com.sendbird.calls.internal.model.Capability;
import com.sendbird.calls.internal.model.Constraints;
import com.sendbird.calls.internal.model.TurnCredential;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AcceptPushCommand extends DirectCallPushCommand implements Sequential {
    @SerializedName("turn_credential")
    private TurnCredential turnCredential;
    @SerializedName("constraints")
    private Constraints constraints;
    @SerializedName("capabilities")
    private final List<Capability> capabilities;
    @SerializedName("sequence_number")
    private final int sequenceNumber;

    public final TurnCredential getTurnCredential$calls_release() {
        return this.turnCredential;
    }

    public final Constraints getConstraints$calls_release() {
        return this.constraints;
    }

    public final List<Capability> getCapabilities$calls_release() {
        return this.capabilities;
    }

    @Override
    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public final String getIdentifier() {
        return this.getCallId$calls_release();
    }

    /**
     * The defaults set here remain when the incoming JSON lacks the matching key: an empty
     * capability list and sequence number -1. turnCredential and constraints have no default and
     * stay null in that case.
     */
    public AcceptPushCommand() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_ACCEPT$calls_release());
        this.capabilities = (List) CollectionsKt.emptyList();
        this.sequenceNumber = -1;
    }
}
