package com.sendbird.calls.internal.room;

import android.content.Context;

import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.EnterParams;
import com.sendbird.calls.LocalParticipant;
import com.sendbird.calls.RemoteParticipant;
import com.sendbird.calls.RoomInvitation;
import com.sendbird.calls.RoomListener;
import com.sendbird.calls.RoomState;
import com.sendbird.calls.RoomType;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.CompletionHandler;
import com.sendbird.calls.handler.CustomItemsHandler;
import com.sendbird.calls.handler.RoomInvitationHandler;
import com.sendbird.calls.internal.client.CommandSender;
import com.sendbird.calls.internal.command.RoomInvitationPushCommand;
import com.sendbird.calls.internal.command.RoomPushCommand;
import com.sendbird.calls.internal.command.room.DeleteRoomRequest;
import com.sendbird.calls.internal.command.room.DeleteRoomResponse;
import com.sendbird.calls.internal.command.room.EnterRoomRequest;
import com.sendbird.calls.internal.command.room.EnterRoomResponse;
import com.sendbird.calls.internal.command.room.ExitRoomRequest;
import com.sendbird.calls.internal.command.room.RoomAcceptedInvitationRequest;
import com.sendbird.calls.internal.command.room.RoomAliveRequest;
import com.sendbird.calls.internal.command.room.RoomCanceledInvitationRequest;
import com.sendbird.calls.internal.command.room.RoomDeclinedInvitationRequest;
import com.sendbird.calls.internal.command.room.RoomDeleteCustomItemsResponse;
import com.sendbird.calls.internal.command.room.RoomDeleteCustomItemsRequest;
import com.sendbird.calls.internal.command.room.RoomFetchCustomItemsRequest;
import com.sendbird.calls.internal.command.room.RoomFetchCustomItemsResponse;
import com.sendbird.calls.internal.command.room.RoomReceivedInvitationRequest;
import com.sendbird.calls.internal.command.room.RoomSentInvitationRequest;
import com.sendbird.calls.internal.command.room.RoomSentInvitationResponse;
import com.sendbird.calls.internal.command.room.RoomUpdateCustomItemsRequest;
import com.sendbird.calls.internal.command.room.RoomUpdateCustomItemsResponse;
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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * A cached room: its server state, its participants, the invitations to it and the app's room
 * listeners. Push commands for the room arrive through onEvent.
 */
public final class RoomImpl implements RoomInternal, ParticipantManagerListener {
    /**
     * Milliseconds. The first alive request goes 10 s after entering, then one every 10 s.
     */
    private static final long ALIVE_INTERVAL = 10000L;

    /**
     * Each value maps to one RoomListener callback in dispatch.
     */
    public enum ParticipantEventType {
        ENTERED, EXITED, STREAM_STARTED, AUDIO, VIDEO
    }

    private final Context context;
    private final CommandSender commandSender;
    private final String roomId;
    private RoomState state;
    private final String roomType;
    /** The participant manager of the room's type, built when the local participant enters. */
    private ParticipantManager participantManager;
    /**
     * True from the enter request until its reply. It blocks a second enter meanwhile.
     */
    private boolean entering;
    /**
     * Never null, because every assignment goes through copyOf. Callers only ever get a copy.
     */
    private Map<String, String> customItems;
    private final ParticipantCollection participantCollection;
    /**
     * Concurrent maps, because replies arrive on the sender's threads while listeners are read on
     * others. Removing entries during a loop over values does not throw.
     */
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
        this.roomType = roomObject.getRoomType$calls_release();
        // Copied, so later changes to the room object's map do not reach this room.
        this.customItems = copyOf(roomObject.getCustomItems$calls_release());
        this.participantCollection = new ParticipantCollection(roomObject.getParticipants$calls_release());
    }

    private static Map<String, String> copyOf(Map<String, String> items) {
        // A missing map becomes an empty one, so customItems is never null.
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
        // A known local participant is not enough: a deleted room counts as not entered.
        return this.state != RoomState.DELETED && this.participantCollection.getLocalParticipant$calls_release() != null;
    }

    @Override
    public final void onEvent(RoomPushCommand command) {
        Intrinsics.checkNotNullParameter(command, "command");
        Logger.v("[RoomImpl] onEvent(roomId: " + this.roomId + ", command: " + command.getClass().getSimpleName() + ')');
        // Read once, so every branch below uses the same manager even if the field is cleared
        // meanwhile.
        ParticipantManager manager = this.participantManager;
        if (command instanceof ParticipantEnteredPushCommand) {
            RemoteParticipant entered = this.participantCollection.insertRemoteParticipant$calls_release(((ParticipantEnteredPushCommand) command).getParticipant());
            // Before the local participant enters there is no manager. The collection is still
            // updated and room listeners are still told.
            if (manager != null && entered != null) {
                manager.onRemoteParticipantEntered(entered);
            }
            dispatch(ParticipantEventType.ENTERED, entered);
        } else if (command instanceof ParticipantExitedPushCommand) {
            RemoteParticipant exited = this.participantCollection.removeRemoteParticipant$calls_release(((ParticipantExitedPushCommand) command).getParticipant());
            if (manager != null && exited != null) {
                manager.onRemoteParticipantExited(exited);
            }
            dispatch(ParticipantEventType.EXITED, exited);
        } else if (command instanceof ParticipantConnectedPushCommand) {
            RemoteParticipant connected = this.participantCollection.updateRemoteParticipant$calls_release(((ParticipantConnectedPushCommand) command).getParticipant());
            if (manager != null && connected != null) {
                manager.onRemoteParticipantConnected(connected);
            }
            dispatch(ParticipantEventType.STREAM_STARTED, connected);
        } else if (command instanceof ParticipantDisconnectedPushCommand) {
            // A disconnected participant is only updated; no listener hears of it.
            this.participantCollection.updateRemoteParticipant$calls_release(((ParticipantDisconnectedPushCommand) command).getParticipant());
        } else if (command instanceof ParticipantAudioStatusChangedPushCommand) {
            dispatch(ParticipantEventType.AUDIO, this.participantCollection.updateRemoteParticipant$calls_release(((ParticipantAudioStatusChangedPushCommand) command).getParticipant()));
        } else if (command instanceof ParticipantVideoStatusChangedPushCommand) {
            dispatch(ParticipantEventType.VIDEO, this.participantCollection.updateRemoteParticipant$calls_release(((ParticipantVideoStatusChangedPushCommand) command).getParticipant()));
        } else if (command instanceof RoomDeletedPushCommand) {
            LocalParticipant local = this.participantCollection.getLocalParticipant$calls_release();
            // The manager closes the local streams before the collection is cleared by
            // onRoomDeleted.
            if (manager != null && local != null) {
                manager.onLocalParticipantExited(local);
                this.participantManager = null;
            }
            onRoomDeleted();
            stopAliveTimer();
        } else if (command instanceof RoomUpdateCustomItemsPushCommand) {
            // Both update and delete pushes carry the full remaining map, which replaces ours.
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
        // The push carries the room, so its state and items are taken first.
        update(command.getRoom());
        RoomInvitation invitation = new RoomInvitation(this, command.getInviter(), command.getInvitee());
        // Sent and received invitations are kept, and any other invitation push removes the one
        // with the same id.
        if (command instanceof RoomInvitationSentPushCommand || command instanceof RoomInvitationReceivedPushCommand) {
            // A second push for the same invitation id replaces the kept one.
            this.roomInvitationMap.put(invitation.getRoomInvitationId(), invitation);
            RoomInternalListener listener = this.internalListener;
            if (command instanceof RoomInvitationReceivedPushCommand) {
                // The server hears that the invitation reached this device.
                this.commandSender.send(new RoomReceivedInvitationRequest(this.roomId, command.getInviter().getUserId()), null);
                if (listener != null) {
                    listener.onInvitationReceived(invitation);
                }
            }
        } else {
            this.roomInvitationMap.remove(invitation.getRoomInvitationId());
        }
    }

    private void dispatch(final ParticipantEventType eventType, final RemoteParticipant participant) {
        // A null participant means nothing to report, so no listener is called.
        if (participant == null) {
            return;
        }
        // Listeners are called on the thread option the app chose, not on the caller's thread.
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
        // Setting DELETED makes isEntered false even if a local participant were still known.
        this.state = RoomState.DELETED;
        this.participantCollection.clearAll$calls_release();
    }

    public final void stopAliveTimer() {
        Timer timer = this.aliveTimer;
        // The field is cleared before cancelling, so a second call finds null and does nothing.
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
        // Outside the room nothing happens and no listener is told.
        if (local == null) {
            return;
        }
        // The timer stops first, so no alive request follows the exit.
        stopAliveTimer();
        if (this.participantManager != null) {
            this.participantManager.onLocalParticipantExited(local);
            this.participantManager = null;
        }
        this.participantCollection.clearAll$calls_release();
        SendBirdCall.runOnThreadOption(() -> {
            for (RoomListener listener : this.roomListeners.values()) {
                listener.onLocalParticipantDisconnected(local);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public final RoomState getState() {
        return this.state;
    }

    @Override
    public final Map<String, String> getCustomItems() {
        // A copy, so callers cannot change the room's items.
        return new HashMap<>(this.customItems);
    }

    @Override
    public final LocalParticipant getLocalParticipant() {
        return this.participantCollection.getLocalParticipant$calls_release();
    }

    @Override
    public final List<RemoteParticipant> getRemoteParticipants() {
        return this.participantCollection.getRemoteParticipants$calls_release();
    }

    @Override
    public final void addListener(String identifier, RoomListener listener) {
        // The same identifier replaces the earlier listener.
        this.roomListeners.put(identifier, listener);
    }

    @Override
    public final void removeListener(String identifier) {
        this.roomListeners.remove(identifier);
    }

    /**
     * Enters as the local participant: a second enter while the first is under way, or once inside, fails. The
     * participant manager of the room's type then connects the local stream, and the alive timer runs while inside.
     */
    @Override
    public final void enter(EnterParams params, final CompletionHandler handler) {
        Intrinsics.checkNotNullParameter(params, "params");
        // An enter under way is checked before an entered room, so each case gets its own error.
        if (this.entering) {
            SendBirdCall.runOnThreadOption(new EnterErrorFirst(handler));
            return;
        }
        if (isEntered()) {
            SendBirdCall.runOnThreadOption(new EnterErrorSecond(handler));
            return;
        }
        // Set before sending, so a second call made before the reply fails at once.
        this.entering = true;
        this.commandSender.send(new EnterRoomRequest(this.roomId, params.isAudioEnabled(), params.isVideoEnabled(), false), (command, e) -> {
            // Cleared on success and on failure alike.
            this.entering = false;
            if (command instanceof EnterRoomResponse) {
                update(((EnterRoomResponse) command).getRoom());
                LocalParticipant local = LocalParticipant.Companion.createLocalParticipant$calls_release(((EnterRoomResponse) command).getLocalParticipant());
                this.participantCollection.setLocalParticipant$calls_release(local);
                RoomContext roomContext = new RoomContext(this.context, this.commandSender, this.roomId, local, this.participantCollection);
                // Audio-only large rooms use the audio MCU manager; every other room type uses
                // full mesh.
                this.participantManager = RoomType.LARGE_ROOM_FOR_AUDIO_ONLY.getAsString().equals(this.roomType)
                        ? new AudioMcuParticipantManager(roomContext, this) : new FullMeshParticipantManager(roomContext, this);
                this.participantManager.onLocalParticipantEntered(local);
                startAliveTimer(local.getParticipantId());
            }
            // The handler gets null on an EnterRoomResponse, even if e is set, and gets e
            // otherwise.
            SendBirdCall.runOnThreadOption(new EnterExceptionResult(handler, command instanceof EnterRoomResponse ? null : e));
            return Unit.INSTANCE;
        });
    }

    /**
     * Leaves the room: the server hears it, the streams close and the alive timer stops. Outside the room it does
     * nothing.
     */
    @Override
    public final void exit() {
        // Having a local participant is what "inside" means here.
        LocalParticipant local = this.participantCollection.getLocalParticipant$calls_release();
        if (local == null) {
            return;
        }
        // Sent without a callback. Local state is cleared without waiting for the reply.
        this.commandSender.send(new ExitRoomRequest(this.roomId, local.getParticipantId()), null);
        stopAliveTimer();
        if (this.participantManager != null) {
            this.participantManager.onLocalParticipantExited(local);
            this.participantManager = null;
        }
        this.participantCollection.clearAll$calls_release();
    }

    @Override
    public final void delete(final CompletionHandler handler) {
        this.commandSender.send(new DeleteRoomRequest(this.roomId), (command, e) -> {
            if (command instanceof DeleteRoomResponse) {
                update(((DeleteRoomResponse) command).getRoom());
            }
            // The handler gets null on a DeleteRoomResponse and gets e otherwise.
            SendBirdCall.runOnThreadOption(new PropertyRef(handler, command instanceof DeleteRoomResponse ? null : e));
            return Unit.INSTANCE;
        });
    }

    private void startAliveTimer(final String participantId) {
        // Any earlier timer is stopped, so only one sends alive requests.
        stopAliveTimer();
        // One counter, starting at 0, is shared by every tick of this timer. A new timer starts a
        // new count.
        final Ref.IntRef retryCounter = new Ref.IntRef();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread. The participant id is the one fixed when the
                // timer started.
                RoomImpl.this.commandSender.send(new RoomAliveRequest(RoomImpl.this.roomId, participantId), new AliveTimerCallback(retryCounter, RoomImpl.this));
            }
        }, ALIVE_INTERVAL, ALIVE_INTERVAL);
        this.aliveTimer = timer;
    }

    @Override
    public final void sendInvitation(String inviteeId, final RoomInvitationHandler handler) {
        this.commandSender.send(new RoomSentInvitationRequest(this.roomId, inviteeId), (command, e) -> {
            // An error wins over any reply.
            if (e != null) {
                SendBirdCall.runOnThreadOption(new SendInvitationFailure(handler, e));
            } else if (command instanceof RoomSentInvitationResponse) {
                RoomSentInvitationResponse response = (RoomSentInvitationResponse) command;
                update(response.getRoom());
                RoomInvitation invitation = new RoomInvitation(this, response.getInviter(), response.getInvitee());
                // Kept, so cancelInvitation can find it by invitee.
                this.roomInvitationMap.put(invitation.getRoomInvitationId(), invitation);
                SendBirdCall.runOnThreadOption(new SendInvitationResult(handler, invitation, null));
            } else {
                SendBirdCall.runOnThreadOption(new SendInvitationMissingError(handler));
            }
            return Unit.INSTANCE;
        });
    }

    /** Withdraws an invitation this user sent; the handler gets the invitation it withdrew. */
    @Override
    public final void cancelInvitation(final String inviteeId, final RoomInvitationHandler handler) {
        this.commandSender.send(new RoomCanceledInvitationRequest(this.roomId, inviteeId), (command, e) -> {
            RoomInvitation canceled = null;
            if (e == null) {
                // Every kept invitation to that invitee is removed. The handler gets the last one
                // removed, or null if none matched.
                for (RoomInvitation invitation : this.roomInvitationMap.values()) {
                    if (invitation.getInvitee() != null && inviteeId.equals(invitation.getInvitee().getUserId())) {
                        canceled = this.roomInvitationMap.remove(invitation.getRoomInvitationId());
                    }
                }
            }
            SendBirdCall.runOnThreadOption(e != null ? new SendInvitationError(handler, e) : new SendInvitationResult(handler, canceled, null));
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void acceptInvitation(String inviterId, CompletionHandler handler) {
        answerInvitation(new RoomAcceptedInvitationRequest(this.roomId, inviterId), inviterId, handler);
    }

    @Override
    public final void declineInvitation(String inviterId, CompletionHandler handler) {
        answerInvitation(new RoomDeclinedInvitationRequest(this.roomId, inviterId), inviterId, handler);
    }

    // An answered invitation is no longer kept.
    private void answerInvitation(com.sendbird.calls.internal.command.Request request, final String inviterId, final CompletionHandler handler) {
        this.commandSender.send(request, (command, e) -> {
            if (e == null) {
                // Every kept invitation from that inviter is removed, and only when the server
                // accepted the answer.
                for (RoomInvitation invitation : this.roomInvitationMap.values()) {
                    if (invitation.getInviter() != null && inviterId.equals(invitation.getInviter().getUserId())) {
                        this.roomInvitationMap.remove(invitation.getRoomInvitationId());
                    }
                }
            }
            SendBirdCall.runOnThreadOption(new PropertyRef(handler, e));
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void updateCustomItems(Map<String, String> customItems, final CustomItemsHandler handler) {
        this.commandSender.send(new RoomUpdateCustomItemsRequest(this.roomId, customItems), (command, e) -> {
            // A matching reply is checked before e, so it wins even when e is set.
            if (command instanceof RoomUpdateCustomItemsResponse) {
                RoomUpdateCustomItemsResponse response = (RoomUpdateCustomItemsResponse) command;
                // The server's full map replaces ours. The handler gets the server's map.
                this.customItems = copyOf(response.getCustomItems());
                SendBirdCall.runOnThreadOption(new UpdateCustomItemsResult(handler, response.getCustomItems(), response.getUpdatedKeys(), null));
            } else if (e != null) {
                SendBirdCall.runOnThreadOption(new UpdateCustomItemsResult(handler, null, null, e));
            } else {
                SendBirdCall.runOnThreadOption(new UpdateCustomItemsFailure(handler));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void deleteCustomItems(Set<String> customItemKeys, final CustomItemsHandler handler) {
        this.commandSender.send(new RoomDeleteCustomItemsRequest(this.roomId, customItemKeys), (command, e) -> {
            if (command instanceof RoomDeleteCustomItemsResponse) {
                RoomDeleteCustomItemsResponse response = (RoomDeleteCustomItemsResponse) command;
                this.customItems = copyOf(response.getCustomItems());
                SendBirdCall.runOnThreadOption(new DeleteCustomItemsResult(handler, response.getCustomItems(), response.getDeletedKeys()));
            } else {
                SendBirdCall.runOnThreadOption(new DeleteCustomItemsFailure(handler));
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void fetchCustomItems(final CustomItemsHandler handler) {
        this.commandSender.send(new RoomFetchCustomItemsRequest(this.roomId), (command, e) -> {
            if (command instanceof RoomFetchCustomItemsResponse) {
                this.customItems = copyOf(((RoomFetchCustomItemsResponse) command).getCustomItems());
                SendBirdCall.runOnThreadOption(new FetchCustomItemsResult(handler, ((RoomFetchCustomItemsResponse) command).getCustomItems()));
            } else {
                SendBirdCall.runOnThreadOption(new FetchCustomItemsFailure(handler));
            }
            return Unit.INSTANCE;
        });
    }

    // What the participant manager reports reaches every room listener.

    @Override
    public final void onAttached(RemoteParticipant participant) {
    }

    @Override
    public final void onLocalParticipantDisconnected(LocalParticipant participant) {
        // One task is posted per listener.
        for (RoomListener listener : this.roomListeners.values()) {
            SendBirdCall.runOnThreadOption(new LocalParticipantDisconnectedNotifier(listener, participant));
        }
    }

    @Override
    public final void onLocalParticipantReconnected(LocalParticipant participant) {
        for (RoomListener listener : this.roomListeners.values()) {
            SendBirdCall.runOnThreadOption(new LocalParticipantReconnectedNotifier(listener, participant));
        }
    }

    @Override
    public final void onAudioDeviceChanged(AudioDevice currentAudioDevice, Set<? extends AudioDevice> availableAudioDevices) {
        // Copied into a new set of AudioDevice, so listeners get their own set.
        SendBirdCall.runOnThreadOption(new AudioDeviceChangedNotifier(this, currentAudioDevice, new java.util.HashSet<AudioDevice>(availableAudioDevices)));
    }
}
