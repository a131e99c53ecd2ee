/*
 * Carries a room push event announcing that a participant disconnected, with the participant and
 * an optional reason read from the JSON keys participant and reason.
 */
package com.sendbird.calls.internal.command.room.event;

import com.sendbird.calls.internal.command.RoomPushCommand;
import com.sendbird.calls.internal.model.room.ParticipantObject;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/** @noinspection ClassCanBeRecord*/
public final class ParticipantDisconnectedPushCommand extends RoomPushCommand {

    @SerializedName("participant")
    private final ParticipantObject participant;
    public final ParticipantObject getParticipant() {
        return this.participant;
    }

    /**
     * May be null, for example when the reason key is absent. The constructor accepts null here
     * while it rejects a null participant.
     */
    @SerializedName("reason")
    private final DisconnectedReason internalReason;
    public final DisconnectedReason getInternalReason() {
        return this.internalReason;
    }
    /**
     * Never returns null: a null internalReason becomes UNKNOWN, and any other value is returned
     * unchanged.
     */
    public final DisconnectedReason getReason() {
        return (this.internalReason != null ? this.internalReason : DisconnectedReason.UNKNOWN);

    }

    public ParticipantDisconnectedPushCommand(ParticipantObject participant, DisconnectedReason internalReason) {
        super();

        Intrinsics.checkNotNullParameter(participant, "participant");
        this.participant = participant;
        this.internalReason = internalReason;
    }

}
