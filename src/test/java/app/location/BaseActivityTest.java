package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.renlaro.driver.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class BaseActivityTest extends SignedInDriverScreens {

    @Test
    public void choiceShowsTheDriverAndItsButtonsDoWhatTheCodeSays() {
        AppPreferences.setFirstName("Amina");
        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        assertEquals("Amina", ((TextView) choice.findViewById(2131363050)).getText().toString());
        assertEquals(View.GONE, choice.findViewById(2131361978).getVisibility());

        choice.findViewById(2131361927).performClick();
        assertTrue(choice.isFinishing());

        // With an empty first name the screen shows the last name instead.
        AppPreferences.setFirstName("");
        AppPreferences.setLastName("Hassan");
        // user_type 4 in this preferences file is the case where the option row shows.
        RuntimeEnvironment.getApplication().getSharedPreferences("TaxiAnyTimeAnyWhereProvider", Context.MODE_PRIVATE)
                .edit().putInt("user_type", 4).commit();
        // A fresh screen, so the changed preferences are in place when it is set up.
        ChoiceActivity driverWithOption = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        assertEquals("Hassan", ((TextView) driverWithOption.findViewById(2131363050)).getText().toString());
        View option = driverWithOption.findViewById(2131361978);
        assertEquals(View.VISIBLE, option.getVisibility());
        option.performClick();
        Intent profile = shadowOf(driverWithOption).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), profile.getComponent().getClassName());
    }

    @Test
    public void dialShowsTheNumberAndDialsOnlyNineDigitNumbersStartingWithSixOrNine() {
        // The number reaches the screen through the "body" extra.
        DialActivity dial = Robolectric.buildActivity(DialActivity.class,
                new Intent().putExtra("body", "612345678")).setup().get();
        TextView number = dial.findViewById(R.id.number);
        assertEquals("612345678", number.getText().toString());
        number.performClick();
        Intent started = shadowOf(dial).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, started.getAction());
        // The dial data is the bare number as given, with no scheme added.
        assertEquals("612345678", started.getData().toString());

        // Nine digits starting with 5 fall outside the rule, so the click starts nothing.
        DialActivity other = Robolectric.buildActivity(DialActivity.class,
                new Intent().putExtra("body", "512345678")).setup().get();
        ((TextView) other.findViewById(R.id.number)).performClick();
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void networkLossReachesTheScreensNetworkCallback() {
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        SplashScreenActivity splash = controller.get();
        // Drops whatever splash started during setup, so the assert below sees only what the loss
        // causes.
        shadowOf(splash).clearNextStartedActivities();

        NetworkInfo offline = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // Both the application's and the screen's manager report offline, so whichever one the
        // screen reads agrees.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(offline);
        ConnectivityManager connectivity = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(offline);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(connectivity.getActiveNetwork());
        }

        // Splash's network slot, offline: it goes on to the main screen.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aServerReplyReachesTheScreensReplyMethod() {
        ChoiceActivity choice = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        ResponseListener listener = choice;
        // A success reply toasts its message and opens the history screen.
        listener.onResponse("{\"success\":true,\"message\":\"Request received\"}", 9);
        assertEquals("Request received", ShadowToast.getTextOfLatestToast());
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(choice).getNextStartedActivity().getComponent().getClassName());

        // A failed reply with the same code 9 toasts the string resource named by its error_code.
        listener.onResponse("{\"success\":false,\"error_code\":\"413\"}", 9);
        assertEquals(choice.getString(R.string.error_code_413), ShadowToast.getTextOfLatestToast());
    }
}
