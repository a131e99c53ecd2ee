/*
 * Calls one listener's local-participant-disconnected callback with the stored participant; the
 * listener is non-null, so the call always runs.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.RoomListener

private class LocalParticipantDisconnectedNotifier(
    private val listener: RoomListener,
    private val participant: LocalParticipant
) : () -> Unit {

    override fun invoke() {
        listener.onLocalParticipantDisconnected(participant)
    }
}
