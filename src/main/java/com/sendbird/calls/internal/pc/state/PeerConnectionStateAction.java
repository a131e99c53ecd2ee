package com.sendbird.calls.internal.pc.state;

import com.sendbird.calls.internal.pc.PeerConnectionClient;

import org.webrtc.SessionDescription;

/**
 * What a peer connection client asks of its current state: negotiation steps, ICE changes and
 * closing.
 */
public interface PeerConnectionStateAction {
    /**
     * The client passes itself in, so the state acts on the client that asked.
     */
    void createOffer(PeerConnectionClient context);

    void setOffer(PeerConnectionClient context, SessionDescription sdp);

    void setAnswer(PeerConnectionClient context, SessionDescription sdp);

    void onIceConnected(PeerConnectionClient context);

    void onIceDisconnected(PeerConnectionClient context);

    void onIceFailed(PeerConnectionClient context);

    /**
     * close is the request to close; onPeerConnectionClosed reports that the connection has
     * closed.
     */
    void close(PeerConnectionClient context);

    void onPeerConnectionClosed(PeerConnectionClient context);
}
