/*
 * Delivers one remote participant event to every room listener. The event type, fixed at
 * construction, picks which listener method runs. Each branch walks the values of the room's
 * listener map and passes the same participant to each.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.RemoteParticipant

private class DispatchParticipantEvent(
    private val eventType: RoomImpl.ParticipantEventType,
    private val room: RoomImpl,
    private val participant: RemoteParticipant
) : () -> Unit {

    override fun invoke() {
        // Each of the five named types maps to exactly one callback; any other type reaches the
        // else arm and no listener is called, so a new event type stays silent until a branch is
        // added here.
        when (eventType) {
            RoomImpl.ParticipantEventType.ENTERED -> {
                room.roomListeners.values.forEach {
                    it.onRemoteParticipantEntered(participant)
                }
            }
            RoomImpl.ParticipantEventType.EXITED -> {
                room.roomListeners.values.forEach {
                    it.onRemoteParticipantExited(participant)
                }
            }
            RoomImpl.ParticipantEventType.STREAM_STARTED -> {
                room.roomListeners.values.forEach {
                    it.onRemoteParticipantStreamStarted(participant)
                }
            }
            RoomImpl.ParticipantEventType.AUDIO -> {
                room.roomListeners.values.forEach {
                    it.onRemoteAudioSettingsChanged(participant)
                }
            }
            RoomImpl.ParticipantEventType.VIDEO -> {
                room.roomListeners.values.forEach {
                    it.onRemoteVideoSettingsChanged(participant)
                }
            }
            else -> Unit
        }
    }
}
