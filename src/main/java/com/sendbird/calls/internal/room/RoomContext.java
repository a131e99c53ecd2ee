package com.sendbird.calls.internal.room;

import android.content.Context;

import com.sendbird.calls.LocalParticipant;
import com.sendbird.calls.internal.client.CommandSender;

import app.location.Checks;

/**
 * Immutable bundle of everything a room's participant logic needs: the Android context, the
 * command channel, the room id, the local participant and the participant collection.
 */
public final class RoomContext {
    private final Context context;
    private final CommandSender commandSender;
    private final String roomId;
    private final LocalParticipant localParticipant;
    private final ParticipantCollection participantCollection;

    public RoomContext(
            Context context,
            CommandSender commandSender,
            String roomId,
            LocalParticipant localParticipant,
            ParticipantCollection participantCollection
    ) {
        // All five arguments are rejected when null, so every getter below always returns
        // non-null.
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(commandSender, "commandSender");
        Checks.checkNotNullParameter(roomId, "roomId");
        Checks.checkNotNullParameter(localParticipant, "localParticipant");
        Checks.checkNotNullParameter(participantCollection, "participantCollection");

        this.context = context;
        this.commandSender = commandSender;
        this.roomId = roomId;
        this.localParticipant = localParticipant;
        this.participantCollection = participantCollection;
    }

    public final Context getContext() {
        return context;
    }

    public final CommandSender getCommandSender() {
        return commandSender;
    }

    public final String getRoomId() {
        return roomId;
    }

    public final LocalParticipant getLocalParticipant() {
        return localParticipant;
    }

    public final ParticipantCollection getParticipantCollection() {
        return participantCollection;
    }
}
