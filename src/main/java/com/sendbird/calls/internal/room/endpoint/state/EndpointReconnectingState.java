package com.sendbird.calls.internal.room.endpoint.state;

import com.sendbird.calls.internal.room.endpoint.Endpoint;

import kotlin.jvm.functions.Function1;

/**
 * Entered after a disconnect: marks the context as reconnecting, tells the endpoint's handler,
 * replaces the peer connection and offers again on the same endpoint id.
 */
public final class EndpointReconnectingState implements EndpointState {
    private final EndpointStateContext context;
    private final String stateName;

    public EndpointReconnectingState(EndpointStateContext context) {
        this.context = context;
        stateName = "EndpointReconnectingState";
    }

    @Override
    public String getStateName() {
        return stateName;
    }

    @Override
    public void onCreate() {
        EndpointState.DefaultImpls.onCreate(this);
        // The flag is set before the handler runs, so the handler and the states that follow
        // already see the context as reconnecting.
        context.setReconnecting$calls_release(true);
        Endpoint endpoint = context.getEndpoint();
        Function1 onReconnecting = endpoint.getOnReconnecting$calls_release();
        if (onReconnecting != null) {
            onReconnecting.invoke(endpoint);
        }
        // The old peer connection is replaced before offering again, so the offering state starts
        // from the new client.
        endpoint.renewPeerConnectionClient$calls_release();
        // Setting the state runs EndpointOfferingState.onCreate at once, on this same thread.
        context.setCurrentState$calls_release(new EndpointOfferingState(context));
    }

    @Override
    public void connect() {
        // connect only logs here, because the reconnect is already under way.
        EndpointState.DefaultImpls.connect(this);
    }

    @Override
    public void close(boolean shouldDeleteEndpoint) {
        context.setCurrentState$calls_release(new EndpointClosingState(context, shouldDeleteEndpoint));
    }
}
