/*
 * Applies the server's answer SDP to the peer connection and waits for the outcome. It swaps in a
 * SetRemoteDescriptionEvent that keeps the previous listener, so that event can restore it and
 * then move to EndpointConnectedState or EndpointDisconnectedState. close moves to
 * EndpointClosingState.
 */
package com.sendbird.calls.internal.room.endpoint.state;

import com.sendbird.calls.internal.pc.PeerConnectionClient;
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent;

import org.webrtc.SessionDescription;

public final class EndpointConnectingState implements EndpointState {

    /**
     * Package-visible so SetRemoteDescriptionEvent can reach the context for its transitions.
     */
    final EndpointStateContext context;
    private final String sdp;
    private final String stateName;

    public EndpointConnectingState(EndpointStateContext context, String sdp) {
        this.context = context;
        this.sdp = sdp;
        stateName = "EndpointConnectingState";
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
        setRemoteDescription(sdp);
    }

    private final void setRemoteDescription(String sdp) {
        PeerConnectionClient pcc = context.getEndpoint().getPeerConnectionClient$calls_release();
        PeerConnectionClientEvent savedListener = pcc.getPeerConnectionClientEvent$calls_release();
        // The listener is installed before setRemoteDescription so a callback raised by that call
        // is not lost.
        pcc.setPeerConnectionClientEvent$calls_release(new SetRemoteDescriptionEvent(pcc, savedListener, this));
        // The SDP is always applied as an ANSWER to the offer this endpoint sent from
        // EndpointOfferingState.
        pcc.setRemoteDescription$calls_release(new SessionDescription(SessionDescription.Type.ANSWER, sdp));
    }

    @Override
    public void close(boolean shouldDeleteEndpoint) {
        context.setCurrentState$calls_release(new EndpointClosingState(context, shouldDeleteEndpoint));
    }
}
