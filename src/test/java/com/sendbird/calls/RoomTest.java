package com.sendbird.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * A room is created through SendBirdCall against a loopback server that plays the calls server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RoomTest {
    private final MockWebServer server = new MockWebServer();
    private final AtomicReference<RecordedRequest> roomRequest = new AtomicReference<>();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void await(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void createRoomReachesTheServerAndParsesTheRoom() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (request.getHeader("Upgrade") != null) {
                    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                        }
                    });
                }
                if (path.startsWith("/v1/users/u1/login")) {
                    return new MockResponse().setBody("{\"session_token\":\"t1\",\"user\":{\"user_id\":\"u1\",\"nickname\":\"U\",\"is_active\":true}}");
                }
                if (path.equals("/v1/rooms") && request.getMethod().equals("POST")) {
                    roomRequest.set(request);
                    String type = request.getBody().readUtf8().contains("small_room_for_video") ? "small_room_for_video" : "?";
                    return new MockResponse().setBody("{\"room\":{\"room_id\":\"r1\",\"created_at\":5,\"created_by\":\"u1\",\"state\":\"open\",\"room_type\":\"" + type + "\",\"current_participants\":[]}}");
                }
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        String base = server.url("/").toString();
        System.setProperty("sendbird.api.url", base.substring(0, base.length() - 1));
        System.setProperty("sendbird.ws.url", "ws://" + server.getHostName() + ':' + server.getPort());

        assertTrue(SendBirdCall.init(RuntimeEnvironment.getApplication(), "app1"));
        AtomicReference<User> user = new AtomicReference<>();
        SendBirdCall.authenticate(new AuthenticateParams("u1"), (u, e) -> user.set(u));
        await(user);
        assertEquals("u1", user.get().getUserId());

        AtomicReference<Room> room = new AtomicReference<>();
        AtomicReference<SendBirdException> error = new AtomicReference<>();
        SendBirdCall.createRoom(new RoomParams(RoomType.SMALL_ROOM_FOR_VIDEO), (r, e) -> {
            room.set(r);
            error.set(e);
        });
        await(room);

        assertNull(error.get());
        assertNotNull(roomRequest.get());
        assertEquals("t1", roomRequest.get().getHeader("SBCall-Session-Token"));
        assertEquals("r1", room.get().getRoomId());
        assertEquals(room.get(), SendBirdCall.getCachedRoomById("r1"));
    }
}
