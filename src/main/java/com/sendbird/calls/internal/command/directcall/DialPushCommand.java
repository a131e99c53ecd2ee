package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallUser;
import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallPushCommand;
import com.sendbird.calls.internal.command.Sequential;
import com.sendbird.calls.internal.model.Capability;
import com.sendbird.calls.internal.model.Constraints;
import com.sendbird.calls.internal.model.TurnCredential;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

/**
 * Push to the callee: a call is ringing; Gson fills the fields from the payload.
 */
public final class DialPushCommand extends DirectCallPushCommand implements Sequential {
    /**
     * These fields are not final, so Gson writes them directly. Any key missing from the payload
     * leaves its field null or false.
     */
    @SerializedName("is_video_call")
    private boolean isVideoCall;
    @SerializedName("caller")
    private DirectCallUser caller;
    @SerializedName("callee")
    private DirectCallUser callee;
    @SerializedName("custom_items")
    private Map<String, String> customItems;
    @SerializedName("constraints")
    private Constraints constraints;
    @SerializedName("capabilities")
    private List<Capability> capabilities;
    @SerializedName("turn_credential")
    private TurnCredential turnCredential;
    /**
     * Returned exactly as received in the push.
     */
    @SerializedName("short_lived_token")
    private String shortLivedToken;
    /**
     * -1 marks a missing sequence number. It is assigned in the constructor rather than at the
     * declaration because javac inlines a final field given a constant initializer, and Gson's
     * reflective write would then go unseen.
     */
    @SerializedName("sequence_number")
    private final int sequenceNumber;

    public final boolean isVideoCall() {
        return this.isVideoCall;
    }

    public final DirectCallUser getCaller() {
        return this.caller;
    }

    public final DirectCallUser getCallee() {
        return this.callee;
    }

    public final Map<String, String> getCustomItems() {
        return this.customItems;
    }

    public final Constraints getConstraints() {
        return this.constraints;
    }

    public final List<Capability> getCapabilities() {
        return this.capabilities;
    }

    public final TurnCredential getTurnCredential() {
        return this.turnCredential;
    }

    public final String getShortLivedToken() {
        return this.shortLivedToken;
    }

    @Override
    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public final String getIdentifier() {
        return this.getCallId$calls_release();
    }

    public DialPushCommand() {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_DIAL$calls_release());
        this.sequenceNumber = -1;
    }
}
