/*
 * Predicate that matches a participant whose participantId equals the updated one's, regardless of
 * any other field.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.RemoteParticipant

private class UpdateParticipantMatcher(val updatedParticipant: RemoteParticipant) :
    (RemoteParticipant) -> Boolean {

    override fun invoke(it: RemoteParticipant): Boolean {
        return it.participantId == updatedParticipant.participantId
    }
}
