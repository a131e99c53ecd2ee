package com.sendbird.calls.handler;

import com.sendbird.calls.DirectCall;
import com.sendbird.calls.RoomInvitation;

/**
 * App-level listener: hears incoming calls and, if it cares, room invitations.
 */
public abstract class SendBirdCallListener {
    /**
     * Only onRinging must be implemented; onInvitationReceived does nothing unless overridden.
     */
    public abstract void onRinging(DirectCall call);

    public void onInvitationReceived(RoomInvitation invitation) {
    }
}
