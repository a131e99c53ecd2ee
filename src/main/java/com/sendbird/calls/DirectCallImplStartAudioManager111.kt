/*
 * Audio-device callback that forwards the selected device, which may be null, and the set of
 * available devices to the call's internal listener; it skips this when there is no listener.
 */
package com.sendbird.calls

import kotlin.jvm.internal.Lambda

internal class DirectCallImplStartAudioManager111(
    val directCallImpl: DirectCallImpl
) : Lambda<Unit>(2), (AudioDevice?, Set<AudioDevice>) -> Unit {

    override fun invoke(audioDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice>) {
        val internalListener = directCallImpl.getInternalListener()
        internalListener?.onCallAudioDeviceChanged(directCallImpl, audioDevice, availableAudioDevices)
    }
}
