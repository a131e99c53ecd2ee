/*
 * Transitional state reached after a failed offer, answer or reconnection. On entry it may notify
 * the endpoint's disconnected callback, then moves straight to EndpointReconnectingState. close
 * moves to EndpointClosingState instead.
 */
package com.sendbird.calls.internal.room.endpoint.state;

import com.sendbird.calls.internal.room.endpoint.Endpoint;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EndpointDisconnectedState implements EndpointState {

    private final EndpointStateContext context;
    /**
     * EndpointConnectedState passes true on reconnection failure, while EndpointOfferingState and
     * SetRemoteDescriptionEvent pass false, so those earlier failures do not reach the owner's
     * disconnected callback.
     */
    private final boolean shouldInvokeDisconnectedHandler;
    private final String stateName;

    public EndpointDisconnectedState(EndpointStateContext context, boolean shouldInvokeDisconnectedHandler) {
        this.context = context;
        this.shouldInvokeDisconnectedHandler = shouldInvokeDisconnectedHandler;
        stateName = "EndpointDisconnectedState";
    }

    // Default-argument bridge: bit 2 of the mask makes shouldInvokeDisconnectedHandler false.
    public EndpointDisconnectedState(EndpointStateContext endpointStateContext, boolean shouldInvokeDisconnectedHandler, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask 2 yields false whatever the argument, so (ctx, true, 2, null) builds the same state
        // as (ctx, false); any mask without bit 2 passes the argument through.
        this(endpointStateContext, (defaultsMask & 2) != 0 ? false : shouldInvokeDisconnectedHandler);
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
        if (shouldInvokeDisconnectedHandler) {
            Endpoint endpoint = context.getEndpoint();

            Function1 onDisconnected = endpoint.getOnDisconnected$calls_release();
            if (onDisconnected != null) {
                onDisconnected.invoke(endpoint);
            }
        }
        // Runs after the callback, so the owner is notified before reconnection starts.
        context.setCurrentState$calls_release(new EndpointReconnectingState(context));
    }

    @Override
    public void close(boolean shouldDeleteEndpoint) {
        context.setCurrentState$calls_release(new EndpointClosingState(context, shouldDeleteEndpoint));
    }
}
