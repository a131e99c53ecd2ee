package com.sendbird.calls.internal.room;

import android.content.Context;

import com.sendbird.calls.LocalParticipant;
import com.sendbird.calls.RemoteParticipant;
import com.sendbird.calls.RoomInvitation;
import com.sendbird.calls.RoomListener;
import com.sendbird.calls.RoomState;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.internal.client.CommandSender;
import com.sendbird.calls.internal.command.RoomInvitationPushCommand;
import com.sendbird.calls.internal.command.RoomPushCommand;
import com.sendbird.calls.internal.command.room.RoomDeleteCustomItemsPushCommand;
import com.sendbird.calls.internal.command.room.RoomUpdateCustomItemsPushCommand;
import com.sendbird.calls.internal.command.room.event.DisconnectedReason;
import com.sendbird.calls.internal.command.room.event.ParticipantAudioStatusChangedPushCommand;
import com.sendbird.calls.internal.command.room.event.ParticipantConnectedPushCommand;
import com.sendbird.calls.internal.command.room.event.ParticipantDisconnectedPushCommand;
import com.sendbird.calls.internal.command.room.event.ParticipantEnteredPushCommand;
import com.sendbird.calls.internal.command.room.event.ParticipantExitedPushCommand;
import com.sendbird.calls.internal.command.room.event.ParticipantVideoStatusChangedPushCommand;
import com.sendbird.calls.internal.command.room.event.RoomDeletedPushCommand;
import com.sendbird.calls.internal.command.room.event.RoomInvitationReceivedPushCommand;
import com.sendbird.calls.internal.command.room.event.RoomInvitationSentPushCommand;
import com.sendbird.calls.internal.directcall.RoomInternalListener;
import com.sendbird.calls.internal.model.room.RoomObject;
import com.sendbird.calls.internal.util.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * A cached room: its server state, its participants, the invitations to it and the app's room
 * listeners. Push commands for the room arrive through onEvent.
 */
public final class RoomImpl implements RoomInternal {
    public enum ParticipantEventType {
        ENTERED, EXITED, STREAM_STARTED, AUDIO, VIDEO
    }

    private final Context context;
    private final CommandSender commandSender;
    private final String roomId;
    private RoomState state;
    private Map<String, String> customItems;
    private final ParticipantCollection participantCollection;
    private final Map<String, RoomInvitation> roomInvitationMap = new ConcurrentHashMap<>();
    private final Map<String, RoomListener> roomListeners = new ConcurrentHashMap<>();
    private RoomInternalListener internalListener;
    private Timer aliveTimer;

    public RoomImpl(Context context, CommandSender commandSender, RoomObject roomObject) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(commandSender, "commandSender");
        Intrinsics.checkNotNullParameter(roomObject, "roomObject");
        this.context = context;
        this.commandSender = commandSender;
        this.roomId = roomObject.getRoomId$calls_release();
        this.state = roomObject.getState$calls_release();
        this.customItems = copyOf(roomObject.getCustomItems$calls_release());
        this.participantCollection = new ParticipantCollection(roomObject.getParticipants$calls_release());
    }

    private static Map<String, String> copyOf(Map<String, String> items) {
        return items == null ? new HashMap<>() : new HashMap<>(items);
    }

    @Override
    public final String getRoomId() {
        return this.roomId;
    }

    public final void setInternalListener$calls_release(RoomInternalListener listener) {
        this.internalListener = listener;
    }

    public final Map<String, RoomListener> getRoomListeners() {
        return this.roomListeners;
    }

    @Override
    public final Map<String, RoomInvitation> getRoomInvitationMap() {
        return this.roomInvitationMap;
    }

    /**
     * Takes the server's newer state and custom items; participants change only through pushes.
     */
    @Override
    public final void update(RoomObject roomObject) {
        Intrinsics.checkNotNullParameter(roomObject, "roomObject");
        this.state = roomObject.getState$calls_release();
        this.customItems = copyOf(roomObject.getCustomItems$calls_release());
    }

    /**
     * Entered while the local participant is known and the room is not deleted.
     */
    @Override
    public final boolean isEntered() {
        return this.state != RoomState.DELETED && this.participantCollection.getLocalParticipant$calls_release() != null;
    }

    @Override
    public final void onEvent(RoomPushCommand command) {
        Intrinsics.checkNotNullParameter(command, "command");
        Logger.v("[RoomImpl] onEvent(roomId: " + this.roomId + ", command: " + command.getClass().getSimpleName() + ')');
        if (command instanceof ParticipantEnteredPushCommand) {
            dispatch(ParticipantEventType.ENTERED, this.participantCollection.insertRemoteParticipant$calls_release(((ParticipantEnteredPushCommand) command).getParticipant()));
        } else if (command instanceof ParticipantExitedPushCommand) {
            dispatch(ParticipantEventType.EXITED, this.participantCollection.removeRemoteParticipant$calls_release(((ParticipantExitedPushCommand) command).getParticipant()));
        } else if (command instanceof ParticipantConnectedPushCommand) {
            dispatch(ParticipantEventType.STREAM_STARTED, this.participantCollection.updateRemoteParticipant$calls_release(((ParticipantConnectedPushCommand) command).getParticipant()));
        } else if (command instanceof ParticipantDisconnectedPushCommand) {
            this.participantCollection.updateRemoteParticipant$calls_release(((ParticipantDisconnectedPushCommand) command).getParticipant());
        } else if (command instanceof ParticipantAudioStatusChangedPushCommand) {
            dispatch(ParticipantEventType.AUDIO, this.participantCollection.updateRemoteParticipant$calls_release(((ParticipantAudioStatusChangedPushCommand) command).getParticipant()));
        } else if (command instanceof ParticipantVideoStatusChangedPushCommand) {
            dispatch(ParticipantEventType.VIDEO, this.participantCollection.updateRemoteParticipant$calls_release(((ParticipantVideoStatusChangedPushCommand) command).getParticipant()));
        } else if (command instanceof RoomDeletedPushCommand) {
            onRoomDeleted();
            stopAliveTimer();
        } else if (command instanceof RoomUpdateCustomItemsPushCommand) {
            this.customItems = copyOf(((RoomUpdateCustomItemsPushCommand) command).getCustomItems());
        } else if (command instanceof RoomDeleteCustomItemsPushCommand) {
            this.customItems = copyOf(((RoomDeleteCustomItemsPushCommand) command).getCustomItems());
        } else if (command instanceof RoomInvitationPushCommand) {
            onInvitationEvent((RoomInvitationPushCommand) command);
        }
    }

    /**
     * A sent or received invitation is kept until it is answered or canceled; a received one is
     * told to the internal listener.
     */
    private void onInvitationEvent(RoomInvitationPushCommand command) {
        update(command.getRoom());
        RoomInvitation invitation = new RoomInvitation(this, command.getInviter(), command.getInvitee());
        if (command instanceof RoomInvitationSentPushCommand || command instanceof RoomInvitationReceivedPushCommand) {
            this.roomInvitationMap.put(invitation.getRoomInvitationId(), invitation);
            RoomInternalListener listener = this.internalListener;
            if (command instanceof RoomInvitationReceivedPushCommand && listener != null) {
                listener.onInvitationReceived(invitation);
            }
        } else {
            this.roomInvitationMap.remove(invitation.getRoomInvitationId());
        }
    }

    private void dispatch(final ParticipantEventType eventType, final RemoteParticipant participant) {
        if (participant == null) {
            return;
        }
        SendBirdCall.runOnThreadOption(() -> {
            for (RoomListener listener : this.roomListeners.values()) {
                switch (eventType) {
                    case ENTERED: listener.onRemoteParticipantEntered(participant); break;
                    case EXITED: listener.onRemoteParticipantExited(participant); break;
                    case STREAM_STARTED: listener.onRemoteParticipantStreamStarted(participant); break;
                    case AUDIO: listener.onRemoteAudioSettingsChanged(participant); break;
                    case VIDEO: listener.onRemoteVideoSettingsChanged(participant); break;
                }
            }
            return Unit.INSTANCE;
        });
    }

    public final void onRoomDeleted() {
        this.state = RoomState.DELETED;
        this.participantCollection.clearAll$calls_release();
    }

    public final void stopAliveTimer() {
        Timer timer = this.aliveTimer;
        this.aliveTimer = null;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The local participant leaves the room on its side; every room listener hears it.
     */
    public final void onLocalParticipantDisconnectedByError(DisconnectedReason reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        final LocalParticipant local = this.participantCollection.getLocalParticipant$calls_release();
        Logger.w("[RoomImpl] local participant disconnected: " + reason.getAsString());
        if (local == null) {
            return;
        }
        this.participantCollection.clearAll$calls_release();
        SendBirdCall.runOnThreadOption(() -> {
            for (RoomListener listener : this.roomListeners.values()) {
                listener.onLocalParticipantDisconnected(local);
            }
            return Unit.INSTANCE;
        });
    }
}
