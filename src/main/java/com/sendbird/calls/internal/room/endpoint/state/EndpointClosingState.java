/*
 * Shutdown step for an endpoint. On entry it can ask the server to delete the endpoint, then
 * closes the peer connection and waits for its closed event before moving to EndpointClosedState.
 * The delete request is sent with no response handler, so closing goes ahead whatever the server
 * replies. Here close and connect only run the interface defaults.
 */
package com.sendbird.calls.internal.room.endpoint.state;

import com.sendbird.calls.internal.command.room.DeleteEndpointRequest;
import com.sendbird.calls.internal.pc.PeerConnectionClient;
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent;

public final class EndpointClosingState implements EndpointState {

    private final EndpointStateContext context;
    private final boolean shouldDeleteEndpoint;
    private final String stateName;

    public EndpointClosingState(EndpointStateContext context, boolean shouldDeleteEndpoint) {
        this.context = context;
        this.shouldDeleteEndpoint = shouldDeleteEndpoint;
        stateName = "EndpointClosingState";
    }

    @Override
    public void close(boolean shouldDeleteEndpoint) {
        EndpointState.DefaultImpls.close(this, shouldDeleteEndpoint);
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

        if (shouldDeleteEndpoint) {
            sendDeleteEndpointRequest();
        }

        // The listener is replaced before pcc.close() so a closed event raised during close()
        // reaches this handler; whatever listener an earlier state installed is dropped, not
        // restored.
        PeerConnectionClient pcc = context.getEndpoint().getPeerConnectionClient$calls_release();
        pcc.setPeerConnectionClientEvent$calls_release(new PeerConnectionClientEvent() {
            @Override
            public void onPeerConnectionClosed() {
                context.setCurrentState$calls_release(new EndpointClosedState(context));
            }
        });
        pcc.close();
    }

    private final void sendDeleteEndpointRequest() {
        String endpointId = context.getEndpoint().getEndpointId$calls_release();
        // The id is set only when a create or update response arrives in EndpointOfferingState; if
        // it is still null there is no server-side endpoint to delete, so the request is skipped.
        if (endpointId == null) {
            return;
        }

        DeleteEndpointRequest request = new DeleteEndpointRequest(context.getRoomContext().getRoomId(), context.getRoomContext().getLocalParticipant().getParticipantId(), endpointId);
        context.getRoomContext().getCommandSender().send(request, null);
    }
}
