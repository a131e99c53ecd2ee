/*
 * Carries a room push event announcing that a participant exited the room, holding the participant
 * object read from the JSON key participant.
 */
package com.sendbird.calls.internal.command.room.event;

import com.sendbird.calls.internal.command.RoomPushCommand;
import com.sendbird.calls.internal.model.room.ParticipantObject;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/** @noinspection ClassCanBeRecord*/
public final class ParticipantExitedPushCommand extends RoomPushCommand {

    @SerializedName("participant")
    private final ParticipantObject participant;
    public final ParticipantObject getParticipant() {
        return this.participant;
    }


    public ParticipantExitedPushCommand(ParticipantObject participant) {
        super();

        // A null participant is rejected with an exception when the object is built through this
        // constructor.
        Intrinsics.checkNotNullParameter(participant, "participant");
        this.participant = participant;
    }

}
