/*
 * A stateless callback that a local send endpoint runs when its stream starts reconnecting. It
 * only writes a warning log tagged with the manager's TAG and tells no listener.
 */
package com.sendbird.calls.internal.room;

import com.sendbird.calls.internal.room.endpoint.Endpoint;
import com.sendbird.calls.internal.util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LocalParticipantReconnectingListener extends Lambda implements Function1 {
    /**
     * It captures nothing, so every local endpoint shares this single instance.
     */
    public static final LocalParticipantReconnectingListener INSTANCE = new LocalParticipantReconnectingListener();

    public final Object invoke(Object obj) {
        invoke((Endpoint) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Endpoint it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger.w('[' + FullMeshParticipantManager.TAG + "] local participant's stream is reconnecting.");
    }

    LocalParticipantReconnectingListener() {
        super(1);
    }
}
