package start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sendbird.calls.AuthenticateParams;
import com.sendbird.calls.EnterParams;
import com.sendbird.calls.Participant;
import com.sendbird.calls.Room;
import com.sendbird.calls.RoomParams;
import com.sendbird.calls.RoomType;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;

import java.nio.file.Paths;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.CallsServer;

/**
 * An example of the calls SDK's rooms (not a test; `mvn test` does not run it), against the calls-server stand-in:
 * two users sign in one after the other (the SDK holds one user at a time); the first creates a room, enters it, sets
 * a custom item and exits; the second finds the room, enters it, exits and deletes it, and entering it once more
 * fails with the server's error. It prints what the SDK hands back at each step.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomExample {
    @Test
    public void run() throws Exception {
        CallsServer calls = new CallsServer("room-example", Paths.get("stubs/server/calls.json"));
        calls.start();
        System.setProperty("sendbird.api.url", calls.apiUrl());
        System.setProperty("sendbird.ws.url", calls.wsUrl());
        try {
            SendBirdCall.init(RuntimeEnvironment.getApplication(), "room-example");
            signIn("17");
            // One holder serves every step of run: await empties it with getAndSet(null), so an
            // earlier result never answers the next step.
            AtomicReference<Object> result = new AtomicReference<>();
            SendBirdCall.createRoom(new RoomParams(RoomType.SMALL_ROOM_FOR_VIDEO), (room, e) -> result.set(e != null ? e : room));
            // A failed create hands back the exception instead of a room, so this cast throws and
            // the run ends, with the server still stopped by the finally block.
            Room room = (Room) await("createRoom", result);
            enter(room);
            room.updateCustomItems(Collections.singletonMap("topic", "airport rank"),
                    (items, keys, e) -> result.set(e != null ? e : "custom items " + items + ", updated " + keys));
            await("updateCustomItems", result);
            room.exit();
            System.out.println("exit: local participant " + room.getLocalParticipant());

            signIn("23");
            SendBirdCall.fetchRoomById(room.getRoomId(), (fetched, e) -> result.set(e != null ? e : fetched));
            await("fetchRoomById", result);
            enter(room);
            room.exit();
            System.out.println("exit: local participant " + room.getLocalParticipant());
            room.delete(e -> result.set(e != null ? e : "deleted, state " + room.getState()));
            await("delete", result);
            // The room is deleted by now, so this enter is expected to fail; await prints the
            // server's error code and message.
            enter(room);
            SendBirdCall.deauthenticate(null);
        } finally {
            // Runs even when a step throws, so the server never outlives the example.
            calls.stop();
        }
    }

    private static void signIn(String userId) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // getUserId is reached only when no exception came, so user is not read on failure.
        SendBirdCall.authenticate(new AuthenticateParams(userId), (user, e) -> result.set(e != null ? e : "user " + user.getUserId()));
        await("authenticate " + userId, result);
    }

    private static void enter(Room room) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        room.enter(new EnterParams().setVideoEnabled(false), e -> result.set(e != null ? e : "entered"));
        await("enter " + room.getRoomId(), result);
        Participant local = room.getLocalParticipant();
        if (local != null) {
            System.out.println("  local participant " + local.getParticipantId() + " (" + local.getUser().getUserId() + ", "
                    + local.getState() + ", audio " + local.isAudioEnabled() + ", video " + local.isVideoEnabled() + ")");
        }
    }

    /** Runs the main looper (where the SDK hands its results) until the result comes, and prints it. */
    private static Object await(String step, AtomicReference<Object> result) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 seconds. On time-out the value is null, which is
        // printed as "null" and returned.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            // The SDK's callbacks are queued on the main looper, which here runs its tasks only
            // when idled, so without this result is never set.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Object value = result.getAndSet(null);
        System.out.println(step + ": " + (value instanceof SendBirdException ? "error " + ((SendBirdException) value).getCode()
                + " " + ((SendBirdException) value).getMessage() : value instanceof Room ? "room " + ((Room) value).getRoomId() + " ("
                + ((Room) value).getState() + ", custom items " + ((Room) value).getCustomItems() + ")" : value));
        return value;
    }
}
