package com.sendbird.calls.internal.pc;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PeerConnectionClientTest {
    // Hands one client's descriptions and candidates to the other, as the signaling server would.
    private static final class Relay extends PeerConnectionClientEvent {
        PeerConnectionClient other;
        final CountDownLatch connected;

        Relay(CountDownLatch connected) {
            this.connected = connected;
        }

        @Override
        public void onLocalDescription(boolean isInitiator, SessionDescription sdp) {
            other.setRemoteDescription$calls_release(sdp);
        }

        @Override
        public void onIceCandidate(IceCandidate candidate) {
            other.addRemoteIceCandidate$calls_release(candidate);
        }

        @Override
        public void onPeerConnectionConnected() {
            connected.countDown();
        }
    }

    private static PeerConnectionClient client(boolean isInitiator, Relay relay) {
        Context context = RuntimeEnvironment.getApplication();
        PeerConnectionClient client = new PeerConnectionClient(context, false, isInitiator, PeerConnectionClientStatus.ACTIVE,
                "pc-1", null, false, true, Direction.SEND_RECV, Direction.SEND_RECV);
        client.setPeerConnectionClientEvent$calls_release(relay);
        return client;
    }

    @Test
    public void offerAndAnswerConnectBothPeers() throws Exception {
        CountDownLatch connected = new CountDownLatch(2);
        Relay toCallee = new Relay(connected);
        Relay toCaller = new Relay(connected);
        PeerConnectionClient caller = client(true, toCallee);
        PeerConnectionClient callee = client(false, toCaller);
        toCallee.other = callee;
        toCaller.other = caller;

        caller.createOffer$calls_release();

        assertTrue(connected.await(10, TimeUnit.SECONDS));
        assertTrue(caller.getCurrentState$calls_release() instanceof com.sendbird.calls.internal.pc.state.PeerConnectionConnectedState);
        assertTrue(callee.getCurrentState$calls_release() instanceof com.sendbird.calls.internal.pc.state.PeerConnectionConnectedState);
    }
}
