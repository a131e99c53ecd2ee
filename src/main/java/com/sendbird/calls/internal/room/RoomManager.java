/*
 * Keeps one room object per room id in a concurrent cache and routes server traffic into it. Rooms
 * enter the cache three ways: a create request's response, a fetch by id, and a pushed invitation
 * for a room not yet cached. Each path attaches the shared invitation listener, so invitations fan
 * out to every registered SendBirdCallListener. Pushed room events go to the cached room with the
 * same id, and the web socket is reported alive only while some cached room is entered. Create and
 * fetch results reach their handlers on the UI thread.
 */
package com.sendbird.calls.internal.room;

import android.content.Context;

import com.sendbird.calls.Room;
import com.sendbird.calls.RoomInvitation;
import com.sendbird.calls.RoomParams;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.RoomHandler;
import com.sendbird.calls.handler.SendBirdCallListener;
import com.sendbird.calls.internal.client.CommandSender;
import com.sendbird.calls.internal.client.WebSocketClient;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.Request;
import com.sendbird.calls.internal.command.RoomPushCommand;
import com.sendbird.calls.internal.command.room.CreateRoomRequest;
import com.sendbird.calls.internal.command.room.CreateRoomResponse;
import com.sendbird.calls.internal.command.room.GetRoomRequest;
import com.sendbird.calls.internal.command.room.GetRoomResponse;
import com.sendbird.calls.internal.command.room.event.RoomInvitationSentPushCommand;
import com.sendbird.calls.internal.directcall.RoomInternalListener;
import com.sendbird.calls.internal.model.room.RoomObject;
import com.sendbird.calls.internal.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoomManager implements WebSocketClient.AliveDelegate, RoomFetchListener {
    private final Context context;
    private final CommandSender commandSender;
    /**
     * Keyed by room id; entries are added but never removed in this class, so a room object stays
     * cached and is reused by later fetches and events.
     */
    private final Map<String, RoomInternal> roomMap = new ConcurrentHashMap();
    /**
     * Keyed by a caller-chosen identifier; putting an existing identifier replaces the earlier
     * listener.
     */
    private final Map<String, SendBirdCallListener> sendBirdCallListeners = new ConcurrentHashMap();
    /**
     * Shared by every room this manager builds; it holds no per-room state, so one instance serves
     * them all.
     */
    private final RoomInternalListener roomInternalListener = new RoomInternalListener() {
        public void onInvitationReceived(RoomInvitation invitation) {
            Intrinsics.checkNotNullParameter(invitation, "invitation");
            // Each listener is wrapped in its own task handed to runOnThreadOption. The listener
            // is captured in a final local, so each task calls its own listener rather than the
            // last one iterated.
            Iterator iterator = RoomManager.this.getSendBirdCallListeners$calls_release().values().iterator();

            while (iterator.hasNext()) {
                final SendBirdCallListener listener = (SendBirdCallListener) iterator.next();
                SendBirdCall.runOnThreadOption((Function0) (new Function0() {
                    public Object invoke() {
                        this.notifyInvitationReceived();
                        return Unit.INSTANCE;
                    }

                    public final void notifyInvitationReceived() {
                        Logger.v(Intrinsics.stringPlus("[RoomManager] onInvitationReceived(invitation: ", invitation));
                        listener.onInvitationReceived(invitation);
                    }
                }));
            }

        }
    };

    public RoomManager(Context context, CommandSender commandSender) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(commandSender, "commandSender");
        this.context = context;
        this.commandSender = commandSender;
    }

    /**
     * Sends a create request and reports through the optional handler; with a null handler the
     * room is still built and cached, but nobody is told.
     */
    public final void createRoom$calls_release(RoomParams params, final RoomHandler handler) {
        Intrinsics.checkNotNullParameter(params, "params");
        CreateRoomRequest request = new CreateRoomRequest(params);
        this.commandSender.send((Request) request, (Function2) (new Function2() {
            public final void invoke(final Command command, final SendBirdException e) {
                if (command instanceof CreateRoomResponse) {
                    // The room is built, wired to the listener and cached before the UI task is
                    // posted, so when the handler sees it, getCachedRoomById$calls_release already
                    // returns it.
                    final RoomImpl impl = new RoomImpl(RoomManager.this.context, RoomManager.this.commandSender, ((CreateRoomResponse) command).getRoom());
                    impl.setInternalListener$calls_release(RoomManager.this.roomInternalListener);
                    RoomManager.this.roomMap.put(impl.getRoomId(), impl);
                    SendBirdCall.runOnUIThread((Function0) (new Function0() {
                        public Object invoke() {
                            return this.notifyResult();
                        }

                        public final Unit notifyResult() {
                            Unit state = null;
                            if (handler != null) {
                                handler.onResult((Room) impl, null);
                                state = Unit.INSTANCE;
                            }
                            return state;
                        }
                    }));
                } else {
                    // Any other command, including null on failure, gives the handler no room and
                    // whatever exception the sender passed.
                    SendBirdCall.runOnUIThread((Function0) (new Function0() {
                        public Object invoke() {
                            return this.notifyResult();
                        }

                        public final Unit notifyResult() {
                            Unit state = null;
                            if (handler != null) {
                                handler.onResult((Room) null, e);
                                state = Unit.INSTANCE;
                            }
                            return state;
                        }
                    }));
                }

            }

            // Generic bridge for the Function2 interface: casts both arguments, forwards to the
            // typed invoke, and always returns Unit.
            public Object invoke(Object p1, Object p2) {
                this.invoke((Command) p1, (SendBirdException) p2);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Searches the invitations of every cached room, not just one. All invitation maps are first
     * copied into a single list, then scanned for the first matching id. With two rooms holding 3
     * and 2 invitations, the list has 5 entries and at most 5 comparisons are made.
     */
    public final RoomInvitation getRoomInvitation$calls_release(String roomInvitationId) {
        Intrinsics.checkNotNullParameter(roomInvitationId, "roomInvitationId");
        Map rooms = (Map) this.roomMap;
        Collection invitations = (Collection) (new ArrayList());
        Iterator iterator = rooms.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            CollectionsKt.addAll(invitations, ((RoomInternal) entry.getValue()).getRoomInvitationMap().values());
        }

        iterator = ((Iterable) (List) invitations).iterator();

        Object found;
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                RoomInvitation invitation = (RoomInvitation) element;
                // If an id repeats across rooms, the winner follows the map's iteration order,
                // which ConcurrentHashMap does not specify.
                if (!Intrinsics.areEqual(invitation.getRoomInvitationId(), roomInvitationId)) {
                    continue;
                }

                found = element;
                break;
            }

            // Reached only when the list runs out, giving null for no match or an empty cache.
            found = null;
            break;
        }

        return (RoomInvitation) found;
    }

    /**
     * Local lookup only; returns null for an uncached id and never contacts the server.
     */
    public final RoomInternal getCachedRoomById$calls_release(String roomId) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");

        return this.roomMap.get(roomId);
    }

    /**
     * Always asks the server, even for a cached id, and merges the response through onRoomFetched,
     * so an existing room object is updated in place rather than replaced.
     */
    public final void fetchRoomById$calls_release(String roomId, final RoomHandler handler) {
        Intrinsics.checkNotNullParameter(roomId, "roomId");
        GetRoomRequest request = new GetRoomRequest(roomId);
        this.commandSender.send((Request) request, (Function2) (new Function2() {
            public final void invoke(final Command command, final SendBirdException e) {
                if (command instanceof GetRoomResponse) {
                    // The cache is updated on the sender's callback thread before the UI post, so
                    // it changes even when handler is null.
                    final Room room = RoomManager.this.onRoomFetched(((GetRoomResponse) command).getRoom());
                    SendBirdCall.runOnUIThread((Function0) (new Function0() {
                        public Object invoke() {
                            return this.notifyResult();
                        }

                        public final Unit notifyResult() {
                            Unit state = null;
                            if (handler != null) {
                                handler.onResult(room, null);
                                state = Unit.INSTANCE;
                            }
                            return state;
                        }
                    }));
                } else {
                    SendBirdCall.runOnUIThread((Function0) (new Function0() {
                        public Object invoke() {
                            return this.notifyResult();
                        }

                        public final Unit notifyResult() {
                            Unit state = null;
                            if (handler != null) {
                                handler.onResult((Room) null, e);
                                state = Unit.INSTANCE;
                            }
                            return state;
                        }
                    }));
                }

            }

            public Object invoke(Object p1, Object p2) {
                this.invoke((Command) p1, (SendBirdException) p2);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Keeps one object per id, so callers already holding the cached room see new data through
     * update. A fresh RoomImpl is made only for an unknown id, and the same object is returned
     * either way.
     */
    @Override
    public final Room onRoomFetched(RoomObject roomObject) {
        Intrinsics.checkNotNullParameter(roomObject, "roomObject");
        String roomId = roomObject.getRoomId$calls_release();
        RoomInternal roomInternal = this.roomMap.get(roomId);
        RoomInternal updated;
        if (roomInternal != null) {
            roomInternal.update(roomObject);
            updated = roomInternal;
        } else {
            updated = null;
        }

        RoomInternal room = updated;
        if (room == null) {
            // New rooms get the same shared invitation listener as rooms from the create and push
            // paths.
            RoomImpl impl = new RoomImpl(this.context, this.commandSender, roomObject);
            this.roomMap.put(roomId, impl);
            impl.setInternalListener$calls_release(this.roomInternalListener);
            room = impl;
        }

        return (Room) room;
    }

    /**
     * True as soon as any cached room reports isEntered, and false for an empty cache or when none
     * is entered. With rooms A (not entered) and B (entered), it returns true on reaching B
     * without checking further.
     */
    @Override
    public final boolean isAlive() {
        Map rooms = (Map) this.roomMap;
        boolean alive;
        if (rooms.isEmpty()) {
            alive = false;
        } else {
            Iterator iterator = rooms.entrySet().iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    alive = false;
                    break;
                }

                Map.Entry entry = (Map.Entry) iterator.next();
                RoomInternal room = (RoomInternal) entry.getValue();
                if (room.isEntered()) {
                    alive = true;
                    break;
                }
            }
        }

        return alive;
    }

    /**
     * Returns the live map, not a copy, so changes through it alter who the invitation listener
     * notifies.
     */
    public final Map<String, SendBirdCallListener> getSendBirdCallListeners$calls_release() {
        return this.sendBirdCallListeners;
    }

    public final void addSendBirdCallListener$calls_release(String identifier, SendBirdCallListener listener) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Logger.v("[RoomManager] addListener(identifier: " + identifier + ')');
        this.sendBirdCallListeners.put(identifier, listener);
    }

    /**
     * Returns the removed listener, or null when the identifier was not registered.
     */
    public final SendBirdCallListener removeSendBirdCallListener$calls_release(String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Logger.v("[RoomManager] removeListener(identifier: " + identifier + ')');
        return this.sendBirdCallListeners.remove(identifier);
    }

    /**
     * Removing keys while iterating keySet is allowed because ConcurrentHashMap iterators are
     * weakly consistent and do not throw ConcurrentModificationException; each removal is logged
     * by removeSendBirdCallListener$calls_release.
     */
    public final void removeAllSendBirdCallListeners$calls_release() {
        Logger.v("[RoomManager] removeAllListeners()");
        Iterator iterator = this.sendBirdCallListeners.keySet().iterator();

        while (iterator.hasNext()) {
            String identifier = (String) iterator.next();
            this.removeSendBirdCallListener$calls_release(identifier);
        }

    }

    /**
     * Only an invitation push is turned into a room here; any other command yields null. A built
     * room is wired and cached the same way as one from createRoom$calls_release.
     */
    private final RoomInternal createInternalRoom(Command command) {
        if (command instanceof RoomInvitationSentPushCommand) {
            RoomImpl impl = new RoomImpl(this.context, this.commandSender, ((RoomInvitationSentPushCommand) command).getRoom());
            impl.setInternalListener$calls_release(this.roomInternalListener);
            this.roomMap.put(impl.getRoomId(), impl);
            return impl;
        }
        return null;
    }

    /**
     * Each call returns a new handler object, but all of them read and fill this manager's one
     * cache.
     */
    public final Function1<Command, Unit> getEventListener$calls_release() {
        return (Function1) (new Function1() {
            public final void invoke(Command command) {
                Intrinsics.checkNotNullParameter(command, "command");
                Logger.v("[RoomManager] onEvent(command: " + command.getClass().getSimpleName() + ')');
                // Commands that are not a RoomPushCommand are logged and then dropped.
                if (command instanceof RoomPushCommand) {
                    RoomPushCommand pushCommand = (RoomPushCommand) command;
                    String roomId = pushCommand.getRoomId();
                    RoomInternal roomInternal;
                    RoomInternal resolved;
                    // A cached room wins; otherwise an invitation push creates the room, and the
                    // same invitation event is then delivered to it.
                    if ((roomInternal = (RoomInternal) RoomManager.this.roomMap.get(roomId)) != null) {
                        resolved = roomInternal;
                    } else {
                        resolved = RoomManager.this.createInternalRoom(command);
                    }

                    RoomInternal room = resolved;
                    // Null means a non-invitation push for an unknown room, which is dropped
                    // without any notice.
                    if (room != null) {
                        room.onEvent(pushCommand);
                    }
                }

            }

            // Generic bridge for Function1: casts the argument, forwards to the typed invoke, and
            // returns Unit.
            public Object invoke(Object p1) {
                this.invoke((Command) p1);
                return Unit.INSTANCE;
            }
        });
    }
}
