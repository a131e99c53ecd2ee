package com.sendbird.calls.handler;

import com.sendbird.calls.RoomInvitation;
import com.sendbird.calls.SendBirdException;

/**
 * Used by both sendInvitation and cancelInvitation to report the invitation or error.
 */
public interface RoomInvitationHandler {
    void onResult(RoomInvitation roomInvitation, SendBirdException e);
}
