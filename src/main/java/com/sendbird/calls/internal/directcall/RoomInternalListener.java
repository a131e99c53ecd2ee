package com.sendbird.calls.internal.directcall;

import com.sendbird.calls.RoomInvitation;

/**
 * Told by a room when an invitation to it reaches this user.
 */
public interface RoomInternalListener {
    /**
     * RoomImpl calls this only after it has stored the invitation and told the server that it
     * arrived.
     */
    void onInvitationReceived(RoomInvitation invitation);
}
