package com.sendbird.calls;

import com.sendbird.calls.handler.CompletionHandler;
import com.sendbird.calls.handler.CustomItemsHandler;
import com.sendbird.calls.handler.RoomInvitationHandler;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A group call room, as the SDK hands it to the app: entered and left through it, with its participants, custom
 * items, invitations and listeners.
 */
public interface Room {
    String getRoomId();

    RoomState getState();

    Map<String, String> getCustomItems();

    LocalParticipant getLocalParticipant();

    List<RemoteParticipant> getRemoteParticipants();

    /**
     * The params decide whether the microphone and camera start on.
     */
    void enter(EnterParams params, CompletionHandler handler);

    void exit();

    void delete(CompletionHandler handler);

    /**
     * Listeners are keyed by identifier; removeListener takes that same identifier.
     */
    void addListener(String identifier, RoomListener listener);

    void removeListener(String identifier);

    void sendInvitation(String inviteeId, RoomInvitationHandler handler);

    void cancelInvitation(String inviteeId, RoomInvitationHandler handler);

    void acceptInvitation(String inviterId, CompletionHandler handler);

    void declineInvitation(String inviterId, CompletionHandler handler);

    /**
     * Custom items are string pairs; deleting takes only their keys, not values.
     */
    void updateCustomItems(Map<String, String> customItems, CustomItemsHandler handler);

    void deleteCustomItems(Set<String> customItemKeys, CustomItemsHandler handler);

    void fetchCustomItems(CustomItemsHandler handler);
}
