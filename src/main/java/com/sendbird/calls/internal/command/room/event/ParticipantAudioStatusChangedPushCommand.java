package com.sendbird.calls.internal.command.room.event;

import com.sendbird.calls.internal.command.RoomPushCommand;
import com.sendbird.calls.internal.model.room.ParticipantObject;
import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName;

import app.location.RoomImpl;

/** @noinspection ClassCanBeRecord*/
public final class ParticipantAudioStatusChangedPushCommand extends RoomPushCommand {

    @SerializedName("participant")
    private final ParticipantObject participant;
    public final ParticipantObject getParticipant() {
        return this.participant;
    }

    /**
     * True means the participant's audio is now enabled; false means muted.
     */
    @SerializedName("on")
    private final boolean on;
    public final boolean getOn() {
        return this.on;
    }


    /**
     * Participant is required; the flag is a primitive and defaults to false when absent.
     */
    public ParticipantAudioStatusChangedPushCommand(ParticipantObject participant, boolean on) {
        super();

        RoomImpl.checkNotNullParameter(participant, "participant");
        this.participant = participant;
        this.on = on;
    }

}
