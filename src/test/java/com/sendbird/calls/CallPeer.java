package com.sendbird.calls;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

/**
 * The calls server and the remote party on loopback, for tests: REST login, the socket, and acknowledgements of dial
 * and end under the given call id; the test pushes accept and answer itself.
 */
public final class CallPeer {
    private final MockWebServer server = new MockWebServer();
    // Every request the SDK sends, from REST or the socket, as its JSON envelope.
    private final List<JsonObject> received = new CopyOnWriteArrayList<>();
    public final AtomicReference<WebSocket> socket = new AtomicReference<>();
    private final String callId;
    public volatile String loginBody;
    public volatile String socketPath;

    public CallPeer(String callId) {
        this.callId = callId;
    }

    private String reply(JsonObject request) {
        received.add(request);
        String type = request.get("type").getAsString();
        String requestId = request.get("request_id").getAsString();
        if (type.equals("dial")) {
            return "{\"cmd\":\"CALL\",\"type\":\"dial_ack\",\"request_id\":\"" + requestId + "\",\"payload\":{\"call_id\":\"" + callId + "\","
                    + "\"is_video_call\":false,\"caller\":{\"user_id\":\"alice\",\"role\":\"dc_caller\"},\"callee\":{\"user_id\":\"bob\",\"role\":\"dc_callee\"}}}";
        }
        if (type.equals("end")) {
            long now = System.currentTimeMillis();
            return "{\"cmd\":\"CALL\",\"type\":\"end_ack\",\"request_id\":\"" + requestId + "\",\"payload\":{\"call_id\":\"" + callId + "\",\"ended_call\":{"
                    + "\"call_id\":\"" + callId + "\",\"started_at\":" + (now - 1000) + ",\"ended_at\":" + now + ",\"duration\":1000,\"ended_by\":\"alice\","
                    + "\"end_result\":\"completed\",\"is_video_call\":false,\"participants\":[{\"user_id\":\"alice\",\"role\":\"dc_caller\"},{\"user_id\":\"bob\",\"role\":\"dc_callee\"}]}}}";
        }
        return null;
    }

    /** Starts the server and points the SDK's settings at it. */
    public void start() throws Exception {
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

    /** Signs the SDK out (so its socket does not try to reconnect) and stops the server. */
    public void shutdown() throws Exception {
        SendBirdCall.deauthenticate(null);
        server.shutdown();
    }

    // SDK callbacks are posted to the main looper: run them while waiting.
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public JsonObject sent(String type) {
        for (JsonObject request : received) {
            if (request.get("type").getAsString().equals(type)) {
                return request;
            }
        }
        return null;
    }

    public void push(String cmd, String type, String messageId, JsonObject payload) {
        JsonObject push = new JsonObject();
        push.addProperty("cmd", cmd);
        push.addProperty("type", type);
        push.addProperty("message_id", messageId);
        push.add("payload", payload);
        socket.get().send(push.toString());
    }

    /** The remote party accepts the call (message ids start with the given prefix). */
    public void accept(String messagePrefix) {
        push("CALL", "accept", messagePrefix + "accept", JsonParser.parseString(
                "{\"call_id\":\"" + callId + "\",\"constraints\":{\"audio\":true,\"video\":false},\"capabilities\":[]}").getAsJsonObject());
    }

    /** Once the SDK has sent its offer, the remote party answers it with a compressed description. */
    public void answerOffer(String messagePrefix) throws InterruptedException {
        await(() -> sent("offer") != null);
        AtomicReference<String> sdp = new AtomicReference<>();
        ExtensionsKt.compress("v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\n", s -> {
            sdp.set(s);
            return Unit.INSTANCE;
        });
        JsonObject answer = new JsonObject();
        answer.addProperty("call_id", callId);
        answer.addProperty("sdp", sdp.get());
        answer.add("peer_connection_id", sent("offer").getAsJsonObject("payload").get("peer_connection_id"));
        push("SGNL", "answer", messagePrefix + "answer", answer);
    }
}
