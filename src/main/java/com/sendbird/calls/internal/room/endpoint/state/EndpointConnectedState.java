/*
 * Entered once the peer connection reports connected. It tells the endpoint's owner that it either
 * reconnected or connected, chosen by the context's reconnecting flag, which it clears. It then
 * installs a listener that reacts to a failed reconnection by moving to EndpointDisconnectedState
 * with the disconnected handler enabled, and finally reports the connection to the server. close
 * moves to EndpointClosingState, and connect keeps the interface default.
 */
package com.sendbird.calls.internal.room.endpoint.state;

import com.sendbird.calls.internal.command.room.RoomConnectedRequest;
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent;
import com.sendbird.calls.internal.room.RoomContext;
import com.sendbird.calls.internal.room.endpoint.Endpoint;
import com.sendbird.calls.internal.util.Logger;

import kotlin.jvm.functions.Function1;

public final class EndpointConnectedState implements EndpointState {

    private final EndpointStateContext context;
    private final String stateName;

    public EndpointConnectedState(EndpointStateContext context) {
        this.context = context;
        stateName = "EndpointConnectedState";
    }

    @Override
    public void connect() {
        EndpointState.DefaultImpls.connect(this);
    }

    @Override
    public String getStateName() {
        return stateName;
    }

    @Override
    public void onCreate() {
        EndpointState.DefaultImpls.onCreate(this);
        if (context.isReconnecting$calls_release()) {
            // Clearing the flag means a later entry into this state reports onConnected again
            // unless the flag is set anew.
            context.setReconnecting$calls_release(false);
            Endpoint endpoint = context.getEndpoint();

            Function1 onReconnected = endpoint.getOnReconnected$calls_release();
            if (onReconnected != null) {
                onReconnected.invoke(endpoint);
            }
        } else {
            Endpoint endpoint = context.getEndpoint();

            Function1 onConnected = endpoint.getOnConnected$calls_release();
            if (onConnected != null) {
                onConnected.invoke(endpoint);
            }
        }

        // This listener replaces whatever was installed and handles only reconnection failure; the
        // transition is queued through context.execute rather than applied inside the callback.
        context.getEndpoint().getPeerConnectionClient$calls_release().setPeerConnectionClientEvent$calls_release(new PeerConnectionClientEvent() {
            @Override
            public void onPeerConnectionReconnectionFailed() {
                Logger.e("[" + getStateName() + "] connection failed");
                // Passing true makes the disconnected state invoke the endpoint's onDisconnected
                // callback, which the offering and connecting failure paths pass false to skip.
                context.execute$calls_release(() -> context.setCurrentState$calls_release(new EndpointDisconnectedState(context, true)));
            }
        });

        sendConnectedRequest();
    }

    @Override
    public void close(boolean shouldDeleteEndpoint) {
        context.setCurrentState$calls_release(new EndpointClosingState(context, shouldDeleteEndpoint));
    }

    private final void sendConnectedRequest() {
        // Only endpoints that send audio or video report themselves connected; for example, a
        // receive-only endpoint with neither direction sendable returns here and sends nothing.
        if (!context.getEndpoint().getAudioDirection$calls_release().isSendable() && !context.getEndpoint().getVideoDirection$calls_release().isSendable()) {
            return;
        }

        String endpointId = context.getEndpoint().getEndpointId$calls_release();
        // Without an endpoint id the request cannot name the endpoint, so nothing is sent.
        if (endpointId == null) {
            return;
        }

        RoomContext roomContext = context.getRoomContext();
        roomContext.getCommandSender().send(new RoomConnectedRequest(roomContext.getRoomId(), roomContext.getLocalParticipant().getParticipantId(), endpointId), null);
    }
}
