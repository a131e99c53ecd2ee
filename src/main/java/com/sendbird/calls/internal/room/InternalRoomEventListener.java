package com.sendbird.calls.internal.room;

import com.sendbird.calls.LocalParticipant;
import com.sendbird.calls.RemoteParticipant;

/**
 * Participant changes in a room, as the room passes them to its participant manager.
 */
public interface InternalRoomEventListener {
    void onLocalParticipantEntered(LocalParticipant participant);

    void onLocalParticipantExited(LocalParticipant participant);

    void onRemoteParticipantEntered(RemoteParticipant participant);

    void onRemoteParticipantExited(RemoteParticipant participant);

    /**
     * RoomImpl calls this on a connected push, at the same time it reports the stream as started
     * to room listeners.
     */
    void onRemoteParticipantConnected(RemoteParticipant participant);
}
