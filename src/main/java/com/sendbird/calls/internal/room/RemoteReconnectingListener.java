/*
 * A callback that a remote participant's receive endpoint runs when its stream starts
 * reconnecting. It writes a warning log naming that participant's ID and does nothing else.
 */
package com.sendbird.calls.internal.room;

import com.sendbird.calls.RemoteParticipant;
import com.sendbird.calls.internal.room.endpoint.Endpoint;
import com.sendbird.calls.internal.util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RemoteReconnectingListener extends Lambda implements Function1 {
    /**
     * Captured only for the log message, so warnings from several remote endpoints can be told
     * apart.
     */
    final RemoteParticipant $participant;

    public final Object invoke(Object obj) {
        invoke((Endpoint) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Endpoint it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger.w('[' + FullMeshParticipantManager.TAG + "] remote participant[" + this.$participant.getParticipantId() + "]'s stream is reconnecting.");
    }

    RemoteReconnectingListener(RemoteParticipant participant) {
        super(1);
        this.$participant = participant;
    }
}
