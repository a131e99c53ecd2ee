package com.sendbird.calls;

import static app.location.TripCallTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.location.TripCallTest;

import server.CallsServer;

/** Rooms through SendBirdCall against the calls-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {
    /**
     * Static, so one server serves the whole class. It is started before any test and stopped
     * after all of them.
     */
    private static CallsServer calls;

    @BeforeClass
    public static void startCallsServer() throws Exception {
        // The server is named "rooms", like the app id given to init below.
        calls = TripCallTest.callsServer("rooms");
    }

    @AfterClass
    public static void stopCallsServer() throws Exception {
        TripCallTest.stopCallsServer(calls);
    }

    @Before
    public void signIn() throws Exception {
        // init and sign-in run before every test, so each test starts authenticated as u1.
        SendBirdCall.init(RuntimeEnvironment.getApplication(), "rooms");
        AtomicReference<User> user = new AtomicReference<>();
        SendBirdCall.authenticate(new AuthenticateParams("u1"), (u, e) -> user.set(u));
        await(() -> user.get() != null);
    }

    @After
    public void signOut() {
        SendBirdCall.deauthenticate(null);
    }

    private Room createRoom() throws InterruptedException {
        AtomicReference<Room> room = new AtomicReference<>();
        SendBirdCall.createRoom(new RoomParams(RoomType.SMALL_ROOM_FOR_VIDEO), (r, e) -> room.set(r));
        await(() -> room.get() != null);
        return room.get();
    }

    @Test
    public void enteringMakesTheLocalParticipantAndExitingLeaves() throws Exception {
        Room room = createRoom();
        AtomicReference<SendBirdException> entered = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>();
        // done is set apart from entered, because a successful enter passes a null error, which
        // entered alone could not tell from no answer.
        room.enter(new EnterParams().setVideoEnabled(false), e -> {
            entered.set(e);
            done.set(true);
        });
        await(() -> done.get() != null);
        assertNull(entered.get());
        assertEquals("u1", room.getLocalParticipant().getUser().getUserId());
        assertEquals(ParticipantState.ENTERED, room.getLocalParticipant().getState());
        assertEquals(1, calls.room(room.getRoomId()).getAsJsonArray("current_participants").size());

        // exit clears the local participant at once. The server's list empties later, hence the
        // await.
        room.exit();
        assertNull(room.getLocalParticipant());
        await(() -> calls.room(room.getRoomId()).getAsJsonArray("current_participants").isEmpty());
    }

    @Test
    public void enteringADeletedRoomFailsWithTheServersError() throws Exception {
        Room room = createRoom();
        AtomicReference<Boolean> deleted = new AtomicReference<>();
        // deleted is true only for a null error. await waits for any answer at all.
        room.delete(e -> deleted.set(e == null));
        await(() -> deleted.get() != null);
        assertEquals(RoomState.DELETED, room.getState());

        AtomicReference<SendBirdException> error = new AtomicReference<>();
        // A deleted room still refuses enter, with ERR_INVALID_ROOM and no local participant.
        room.enter(new EnterParams(), error::set);
        await(() -> error.get() != null);
        assertEquals(SendBirdError.ERR_INVALID_ROOM, error.get().getCode());
        assertNull(room.getLocalParticipant());
    }
}
