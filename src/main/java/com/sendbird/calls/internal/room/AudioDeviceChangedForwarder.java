/*
 * Adapts a ParticipantManagerListener into the two-argument function that
 * Endpoint.setOnAudioDeviceChanged$calls_release takes. Each call passes the current device and
 * the available set straight to onAudioDeviceChanged on the listener it was built with.
 */
package com.sendbird.calls.internal.room;

import com.sendbird.calls.AudioDevice;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AudioDeviceChangedForwarder extends FunctionReferenceImpl implements Function2 {
    AudioDeviceChangedForwarder(Object $listener) {
        super(2, $listener, ParticipantManagerListener.class, "onAudioDeviceChanged",
                "onAudioDeviceChanged(Lcom/sendbird/calls/AudioDevice;Ljava/util/Set;)V", 0);
    }

    public final Object invoke(Object obj, Object obj2) {
        invoke((AudioDevice) obj, (Set) obj2);
        return Unit.INSTANCE;
    }

    /**
     * The listener is the receiver captured at construction. Replacing the manager's listener
     * later does not redirect an endpoint that already holds this forwarder.
     */
    public final void invoke(AudioDevice p1, Set<? extends AudioDevice> p2) {
        Intrinsics.checkNotNullParameter(p2, "p1");
        ((ParticipantManagerListener) this.receiver).onAudioDeviceChanged(p1, p2);
    }
}
