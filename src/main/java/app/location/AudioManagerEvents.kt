package app.location

import com.sendbird.calls.AudioDevice

/** The calls SDK's audio route callback: the selected device and the devices available now. */
typealias AudioManagerEvents = (selectedAudioDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice>) -> Unit
