package com.sendbird.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sendbird.calls.handler.DirectCallListener;
import com.sendbird.calls.internal.util.ExtensionsKt;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DirectCallTest {
    private final MockWebServer server = new MockWebServer();
    // Every request the SDK sends, from REST or the socket, as its JSON envelope.
    private final List<JsonObject> received = new CopyOnWriteArrayList<>();
    private final AtomicReference<WebSocket> socket = new AtomicReference<>();
    private volatile String loginBody;
    private volatile String socketPath;

    // The remote party: acknowledges dial and end; the test pushes accept and answer itself.
    private String reply(JsonObject request) {
        received.add(request);
        String type = request.get("type").getAsString();
        String requestId = request.get("request_id").getAsString();
        if (type.equals("dial")) {
            return "{\"cmd\":\"CALL\",\"type\":\"dial_ack\",\"request_id\":\"" + requestId + "\",\"payload\":{\"call_id\":\"call-1\","
                    + "\"is_video_call\":false,\"caller\":{\"user_id\":\"alice\",\"role\":\"dc_caller\"},\"callee\":{\"user_id\":\"bob\",\"role\":\"dc_callee\"}}}";
        }
        if (type.equals("end")) {
            long now = System.currentTimeMillis();
            return "{\"cmd\":\"CALL\",\"type\":\"end_ack\",\"request_id\":\"" + requestId + "\",\"payload\":{\"call_id\":\"call-1\",\"ended_call\":{"
                    + "\"call_id\":\"call-1\",\"started_at\":" + (now - 1000) + ",\"ended_at\":" + now + ",\"duration\":1000,\"ended_by\":\"alice\","
                    + "\"end_result\":\"completed\",\"is_video_call\":false,\"participants\":[{\"user_id\":\"alice\",\"role\":\"dc_caller\"},{\"user_id\":\"bob\",\"role\":\"dc_callee\"}]}}}";
        }
        return null;
    }

    private void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/?sendbird_app_id=")) {
                    socketPath = path;
                    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket webSocket, Response response) {
                            socket.set(webSocket);
                        }

                        @Override
                        public void onMessage(WebSocket webSocket, String text) {
                            String answer = reply(JsonParser.parseString(text.trim()).getAsJsonObject());
                            if (answer != null) {
                                webSocket.send(answer);
                            }
                        }

                        @Override
                        public void onClosing(WebSocket webSocket, int code, String reason) {
                            webSocket.close(code, null);
                        }
                    });
                }
                String body = request.getBody().readUtf8();
                if (path.endsWith("/login")) {
                    loginBody = body;
                    return new MockResponse().setBody("{\"session_token\":\"token-1\",\"user\":{\"user_id\":\"alice\",\"nickname\":\"Alice\"}}");
                }
                if (path.startsWith("/v1/direct_calls/signals")) {
                    return new MockResponse().setBody("{\"signals\":[]}");
                }
                if (path.equals("/v1/action/direct_call")) {
                    String answer = reply(JsonParser.parseString(body).getAsJsonObject());
                    return new MockResponse().setBody(answer != null ? answer : "{}");
                }
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        System.setProperty("sendbird.api.url", server.url("").toString().replaceAll("/$", ""));
        System.setProperty("sendbird.ws.url", "ws://" + server.getHostName() + ":" + server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        // Closes the socket on purpose, so it does not try to reconnect after the server is gone.
        SendBirdCall.deauthenticate(null);
        server.shutdown();
    }

    // SDK callbacks are posted to the main looper: run them while waiting.
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private JsonObject sent(String type) {
        for (JsonObject request : received) {
            if (request.get("type").getAsString().equals(type)) {
                return request;
            }
        }
        return null;
    }

    private void push(String cmd, String type, String messageId, JsonObject payload) {
        JsonObject push = new JsonObject();
        push.addProperty("cmd", cmd);
        push.addProperty("type", type);
        push.addProperty("message_id", messageId);
        push.add("payload", payload);
        socket.get().send(push.toString());
    }

    @Test
    public void dialConnectsThroughTheWebRtcStandInAndEndCompletes() throws Exception {
        startServer();
        BuildConfig.isRunningOnTest.set(true);
        assertTrue(SendBirdCall.init(RuntimeEnvironment.getApplication(), "app-1"));

        AtomicReference<User> user = new AtomicReference<>();
        SendBirdCall.authenticate(new AuthenticateParams("alice"), (u, e) -> user.set(u));
        await(() -> user.get() != null);
        assertEquals("alice", user.get().getUserId());
        assertTrue(loginBody.contains("\"app_id\":\"app-1\""));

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
        await(() -> dialed.get() != null && socket.get() != null);
        assertTrue(socketPath.contains("sendbird_app_id=app-1&sbcall_session_token=token-1"));
        assertEquals("bob", sent("dial").getAsJsonObject("payload").get("callee_id").getAsString());
        assertEquals("call-1", call.getCallId());

        JsonObject accept = new JsonObject();
        accept.addProperty("call_id", "call-1");
        accept.add("constraints", JsonParser.parseString("{\"audio\":true,\"video\":false}"));
        accept.add("capabilities", JsonParser.parseString("[]"));
        push("CALL", "accept", "m-accept", accept);

        await(() -> sent("offer") != null);
        JsonObject offer = sent("offer").getAsJsonObject("payload");
        AtomicReference<String> answerSdp = new AtomicReference<>();
        ExtensionsKt.compress("v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\n", s -> {
            answerSdp.set(s);
            return Unit.INSTANCE;
        });
        JsonObject answer = new JsonObject();
        answer.addProperty("call_id", "call-1");
        answer.addProperty("sdp", answerSdp.get());
        answer.add("peer_connection_id", offer.get("peer_connection_id"));
        push("SGNL", "answer", "m-answer", answer);

        await(() -> events.get().contains("connected;"));

        call.end();
        await(() -> events.get().contains("ended;"));
        assertTrue(sent("end") != null);
        assertEquals(DirectCallEndResult.COMPLETED, call.getEndResult());
    }
}
