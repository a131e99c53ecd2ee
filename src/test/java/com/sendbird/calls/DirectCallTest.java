package com.sendbird.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sendbird.calls.handler.DirectCallListener;

import java.util.concurrent.atomic.AtomicReference;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DirectCallTest {
    private final CallPeer peer = new CallPeer("call-1");

    @After
    public void tearDown() throws Exception {
        peer.shutdown();
    }

    @Test
    public void dialConnectsThroughTheWebRtcStandInAndEndCompletes() throws Exception {
        peer.start();
        BuildConfig.isRunningOnTest.set(true);
        assertTrue(SendBirdCall.init(RuntimeEnvironment.getApplication(), "app-1"));

        AtomicReference<User> user = new AtomicReference<>();
        SendBirdCall.authenticate(new AuthenticateParams("alice"), (u, e) -> user.set(u));
        CallPeer.await(() -> user.get() != null);
        assertEquals("alice", user.get().getUserId());
        assertTrue(peer.loginBody.contains("\"app_id\":\"app-1\""));

        AtomicReference<DirectCall> dialed = new AtomicReference<>();
        AtomicReference<String> events = new AtomicReference<>("");
        DirectCall call = SendBirdCall.dial(new DialParams("bob").setVideoCall(false).setCallOptions(new CallOptions()), (c, e) -> dialed.set(c));
        call.setListener(new DirectCallListener() {
            @Override
            public void onConnected(DirectCall c) {
                events.set(events.get() + "connected;");
            }

            @Override
            public void onEnded(DirectCall c) {
                events.set(events.get() + "ended;");
            }
        });
        // The dial goes out and opens the socket, with the session from the login, on the way.
        CallPeer.await(() -> dialed.get() != null && peer.socket.get() != null);
        assertTrue(peer.socketPath.contains("sendbird_app_id=app-1&sbcall_session_token=token-1"));
        assertEquals("bob", peer.sent("dial").getAsJsonObject("payload").get("callee_id").getAsString());
        assertEquals("call-1", call.getCallId());

        peer.accept("m-");
        peer.answerOffer("m-");

        CallPeer.await(() -> events.get().contains("connected;"));

        call.end();
        CallPeer.await(() -> events.get().contains("ended;"));
        assertTrue(peer.sent("end") != null);
        assertEquals(DirectCallEndResult.COMPLETED, call.getEndResult());
    }
}
