/*
 * Tells every listener registered on the room the newly selected audio device and the set of
 * available devices, passing the same values to each.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.AudioDevice

private class AudioDeviceChangedNotifier(
    private val room: RoomImpl,
    val selectedAudioDevice: AudioDevice,
    private val availableAudioDevices: Set<AudioDevice>
) : () -> Unit {

    override fun invoke() {
        room.roomListeners.values.forEach {
            it.onAudioDeviceChanged(selectedAudioDevice, availableAudioDevices)
        }
    }
}
