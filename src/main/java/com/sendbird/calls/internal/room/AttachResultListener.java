/*
 * Handles the true/false result of attaching a remote participant's receive endpoint.
 * RemoteConnectedListener hands it to Endpoint.attach. It logs the result with the participant and
 * endpoint IDs. On success it calls onAttached on the manager's listener, if one is set. On
 * failure it only logs an error and notifies no one. The listener is fetched from the manager when
 * the result arrives, not when attach was requested.
 */
package com.sendbird.calls.internal.room;

import com.sendbird.calls.RemoteParticipant;
import com.sendbird.calls.internal.room.endpoint.Endpoint;
import com.sendbird.calls.internal.util.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AttachResultListener extends Lambda implements Function1 {
    final Endpoint $endpoint;
    final RemoteParticipant $participant;
    final FullMeshParticipantManager this$0;

    /**
     * This is the generic Function1 entry point. It unboxes the Boolean, so a null argument
     * throws, and it returns Unit.
     */
    public final Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean result) {
        Logger.i('[' + FullMeshParticipantManager.TAG + "] attach(participantId: " + this.$participant.getParticipantId() + ", endpointId: " + this.$endpoint.getEndpointId$calls_release() + "). result: " + result);
        // A successful attach with no listener set ends silently. Nothing is queued for a listener
        // that is set later.
        if (result) {
            ParticipantManagerListener listener = this.this$0.getListener$calls_release();
            if (listener != null) {
                listener.onAttached(this.$participant);
                return;
            }
            return;
        }
        Logger.e('[' + FullMeshParticipantManager.TAG + "] attach(participantId: " + this.$participant.getParticipantId() + ", endpointId: " + this.$endpoint.getEndpointId$calls_release() + ") failed.");
    }

    AttachResultListener(RemoteParticipant participant, Endpoint endpoint, FullMeshParticipantManager manager) {
        super(1);
        this.$participant = participant;
        this.$endpoint = endpoint;
        this.this$0 = manager;
    }
}
