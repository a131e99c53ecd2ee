/*
 * Bundles the Android context, command sender, room id, local participant and participant
 * collection that one room's helpers share, so they travel together as one object. All five
 * references are checked for null at construction and held in final fields, so the getters never
 * return null and never change.
 */
package com.sendbird.calls.internal.room;

import android.content.Context;

import com.sendbird.calls.LocalParticipant;
import com.sendbird.calls.internal.client.CommandSender;

import kotlin.jvm.internal.Intrinsics;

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
        // Each check rejects a null argument before any field is assigned, so a RoomContext never
        // exists half filled.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(commandSender, "commandSender");
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        Intrinsics.checkNotNullParameter(localParticipant, "localParticipant");
        Intrinsics.checkNotNullParameter(participantCollection, "participantCollection");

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
