package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sendbird.calls.AuthenticateParams;
import com.sendbird.calls.BuildConfig;
import com.sendbird.calls.CallPeer;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.User;

import java.util.concurrent.atomic.AtomicReference;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The call screen dials the callee from its intent, shows the connected call, and its end button ends it. */
@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {
    private final CallPeer peer = new CallPeer("call-7");

    @After
    public void tearDown() throws Exception {
        peer.shutdown();
    }

    @Test
    public void theScreenDialsTheCalleeAndItsEndButtonEndsTheCall() throws Exception {
        peer.start();
        BuildConfig.isRunningOnTest.set(true);
        SendBirdCall.init(RuntimeEnvironment.getApplication(), "app-call");
        AtomicReference<User> user = new AtomicReference<>();
        SendBirdCall.authenticate(new AuthenticateParams("alice"), (u, e) -> user.set(u));
        CallPeer.await(() -> user.get() != null);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallActivity.class).putExtra(BaseCallActivity.EXTRA_CALLEE_ID, "bob");
        CallActivity screen = Robolectric.buildActivity(CallActivity.class, intent).setup().get();
        CallPeer.await(() -> peer.sent("dial") != null && peer.socket.get() != null);
        assertEquals("bob", peer.sent("dial").getAsJsonObject("payload").get("callee_id").getAsString());

        // The peer accepts and answers the offer: the screen shows the connected call.
        peer.accept("call-screen-");
        peer.answerOffer("call-screen-");
        CallPeer.await(() -> screen.connectedView.getVisibility() == View.VISIBLE);
        assertEquals("bob", screen.nameText.getText().toString());

        screen.endButton.performClick();
        CallPeer.await(screen::isFinishing);
        assertTrue(peer.sent("end") != null);
    }
}
