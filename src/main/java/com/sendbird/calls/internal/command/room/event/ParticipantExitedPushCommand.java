package com.sendbird.calls.internal.command.room.event;

import com.sendbird.calls.internal.command.RoomPushCommand;
import com.sendbird.calls.internal.model.room.ParticipantObject;
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName;

import app.location.RoomImpl;

/** @noinspection ClassCanBeRecord*/
public final class ParticipantExitedPushCommand extends RoomPushCommand {

    @SerializedName("participant")
    private final ParticipantObject participant;
    public final ParticipantObject getParticipant() {
        return this.participant;
    }


    /**
     * Participant is required so handlers can always look up who exited.
     */
    public ParticipantExitedPushCommand(ParticipantObject participant) {
        super();

        RoomImpl.checkNotNullParameter(participant, "participant");
        this.participant = participant;
    }

}
