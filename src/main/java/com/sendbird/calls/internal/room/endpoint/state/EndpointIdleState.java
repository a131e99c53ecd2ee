/*
 * Starting state of an endpoint, whose entry does nothing beyond the interface default. connect
 * begins negotiation by moving to EndpointOfferingState, and close moves to EndpointClosingState,
 * each after running the interface's default for that call.
 */
package com.sendbird.calls.internal.room.endpoint.state;

public final class EndpointIdleState implements EndpointState {

    private final EndpointStateContext context;
    private final String stateName;

    public EndpointIdleState(EndpointStateContext context) {
        this.context = context;
        stateName = "EndpointIdleState";
    }

    @Override
    public void onCreate() {
        EndpointState.DefaultImpls.onCreate(this);
    }

    @Override
    public String getStateName() {
        return stateName;
    }

    @Override
    public void connect() {
        EndpointState.DefaultImpls.connect(this);
        context.setCurrentState$calls_release(new EndpointOfferingState(context));
    }

    @Override
    public void close(boolean shouldDeleteEndpoint) {
        EndpointState.DefaultImpls.close(this, shouldDeleteEndpoint);
        // The delete flag passes through unchanged; with no endpoint id yet, EndpointClosingState
        // skips the delete request.
        context.setCurrentState$calls_release(new EndpointClosingState(context, shouldDeleteEndpoint));
    }
}
