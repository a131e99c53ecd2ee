package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sendbird.calls.AuthenticateParams;
import com.sendbird.calls.BuildConfig;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.User;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The call screen dials the callee from its intent, shows the connected call, and its end button ends it. */
@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    private final MockWebServer server = new MockWebServer();
    private final List<JsonObject> received = new CopyOnWriteArrayList<>();
    private final AtomicReference<WebSocket> socket = new AtomicReference<>();

    // The remote party: acknowledges dial and end (as in DirectCallTest).
    private String reply(JsonObject request) {
        received.add(request);
        String type = request.get("type").getAsString();
        String head = "{\"cmd\":\"CALL\",\"request_id\":\"" + request.get("request_id").getAsString() + "\",";
        String users = "\"caller\":{\"user_id\":\"alice\",\"role\":\"dc_caller\"},\"callee\":{\"user_id\":\"bob\",\"role\":\"dc_callee\"}";
        if (type.equals("dial")) {
            return head + "\"type\":\"dial_ack\",\"payload\":{\"call_id\":\"call-7\",\"is_video_call\":false," + users + "}}";
        }
        if (type.equals("end")) {
            long now = System.currentTimeMillis();
            return head + "\"type\":\"end_ack\",\"payload\":{\"call_id\":\"call-7\",\"ended_call\":{\"call_id\":\"call-7\",\"started_at\":" + (now - 1000)
                    + ",\"ended_at\":" + now + ",\"duration\":1000,\"ended_by\":\"alice\",\"end_result\":\"completed\",\"is_video_call\":false,"
                    + "\"participants\":[{\"user_id\":\"alice\",\"role\":\"dc_caller\"},{\"user_id\":\"bob\",\"role\":\"dc_callee\"}]}}}";
        }
        return null;
    }

    private void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/?sendbird_app_id=")) {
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
                    return new MockResponse().setBody("{\"session_token\":\"token-1\",\"user\":{\"user_id\":\"alice\"}}");
                }
                if (path.equals("/v1/action/direct_call")) {
                    String answer = reply(JsonParser.parseString(body).getAsJsonObject());
                    return new MockResponse().setBody(answer != null ? answer : "{}");
                }
                return new MockResponse().setBody(path.startsWith("/v1/direct_calls/signals") ? "{\"signals\":[]}" : "{}");
            }
        });
        server.start();
        System.setProperty("sendbird.api.url", server.url("").toString().replaceAll("/$", ""));
        System.setProperty("sendbird.ws.url", "ws://" + server.getHostName() + ":" + server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        SendBirdCall.deauthenticate(null);
        server.shutdown();
    }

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

    private void push(String cmd, String type, JsonObject payload) {
        JsonObject push = new JsonObject();
        push.addProperty("cmd", cmd);
        push.addProperty("type", type);
        push.addProperty("message_id", "call-screen-" + type);
        push.add("payload", payload);
        socket.get().send(push.toString());
    }

    @Test
    public void theScreenDialsTheCalleeAndItsEndButtonEndsTheCall() throws Exception {
        startServer();
        BuildConfig.isRunningOnTest.set(true);
        SendBirdCall.init(RuntimeEnvironment.getApplication(), "app-call");
        AtomicReference<User> user = new AtomicReference<>();
        SendBirdCall.authenticate(new AuthenticateParams("alice"), (u, e) -> user.set(u));
        await(() -> user.get() != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallActivity.class).putExtra(BaseCallActivity.EXTRA_CALLEE_ID, "bob");
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, intent).setup().get();
        await(() -> sent("dial") != null && socket.get() != null);
        assertEquals("bob", sent("dial").getAsJsonObject("payload").get("callee_id").getAsString());

        // The peer accepts and answers the offer: the screen shows the connected call.
        push("CALL", "accept", JsonParser.parseString("{\"call_id\":\"call-7\",\"constraints\":{\"audio\":true,\"video\":false},\"capabilities\":[]}").getAsJsonObject());
        await(() -> sent("offer") != null);
        AtomicReference<String> sdp = new AtomicReference<>();
        ExtensionsKt.compress("v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\n", s -> {
            sdp.set(s);
            return Unit.INSTANCE;
        });
        JsonObject answer = new JsonObject();
        answer.addProperty("call_id", "call-7");
        answer.addProperty("sdp", sdp.get());
        answer.add("peer_connection_id", sent("offer").getAsJsonObject("payload").get("peer_connection_id"));
        push("SGNL", "answer", answer);
        await(() -> screen.connectedView.getVisibility() == View.VISIBLE);
        assertEquals("bob", screen.nameText.getText().toString());

        screen.endButton.performClick();
        await(screen::isFinishing);
        assertTrue(sent("end") != null);
    }
}
