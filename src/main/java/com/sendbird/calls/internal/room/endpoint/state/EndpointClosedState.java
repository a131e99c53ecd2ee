/*
 * Terminal endpoint state: on entry it runs the interface's default entry step and then notifies
 * the endpoint's closed callback, passing the endpoint itself. Because connect and close only run
 * the interface defaults, this state sets no further state on its own.
 */
package com.sendbird.calls.internal.room.endpoint.state;

import com.sendbird.calls.internal.room.endpoint.Endpoint;

import kotlin.jvm.functions.Function1;

public final class EndpointClosedState implements EndpointState {

    private final EndpointStateContext context;
    private final String stateName;

    public EndpointClosedState(EndpointStateContext context) {
        this.context = context;
        stateName = "EndpointClosedState";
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
        Endpoint endpoint = context.getEndpoint();

        Function1 onClosed = endpoint.getOnClosed$calls_release();
        // The closed callback is optional, and a null handler is skipped without error.
        if (onClosed != null) {
            onClosed.invoke(endpoint);
        }
    }
}
