/*
 * Carries a room push event reporting that a participant's audio was switched on or off, read from
 * the JSON keys participant and on.
 */
package com.sendbird.calls.internal.command.room.event;

import com.sendbird.calls.internal.command.RoomPushCommand;
import com.sendbird.calls.internal.model.room.ParticipantObject;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/** @noinspection ClassCanBeRecord*/
public final class ParticipantAudioStatusChangedPushCommand extends RoomPushCommand {

    @SerializedName("participant")
    private final ParticipantObject participant;
    public final ParticipantObject getParticipant() {
        return this.participant;
    }

    /**
     * True when the participant's audio is now on; a missing key leaves it false because the field
     * is a primitive boolean.
     */
    @SerializedName("on")
    private final boolean on;
    public final boolean getOn() {
        return this.on;
    }


    public ParticipantAudioStatusChangedPushCommand(ParticipantObject participant, boolean on) {
        super();

        // A null participant is rejected with an exception, while on needs no check because it is
        // primitive.
        Intrinsics.checkNotNullParameter(participant, "participant");
        this.participant = participant;
        this.on = on;
    }

}
