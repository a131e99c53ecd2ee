/*
 * Handles each result from the room's alive timer. Errors raise a counter that an IntRef shares
 * across calls, and a success resets it; some codes, or too many errors in a row, end the room and
 * stop the timer.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.room.event.DisconnectedReason
import kotlin.jvm.internal.Ref

private class AliveTimerCallback(
    private val retryCounter: Ref.IntRef,
    private val room: RoomImpl
) : (Command?, SendBirdException?) -> Unit {

    override fun invoke(command: Command?, e: SendBirdException?) {
        if (e != null) {
            // Counts consecutive failures; reset on success.
            retryCounter.element++
            if (e.code == 1400126) {
                room.onRoomDeleted()
                room.stopAliveTimer()
            } else {
                // Code 1400121 disconnects at once; otherwise the eighth error in a row does, e.g.
                // errors 1 to 7 keep the timer running.
                if (e.code == 1400121 || retryCounter.element >= 8) {
                    room.onLocalParticipantDisconnectedByError(DisconnectedReason.TIMEOUT)
                    room.stopAliveTimer()
                }
            }
        } else {
            retryCounter.element = 0
        }
    }
}
