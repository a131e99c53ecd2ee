package app.location;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The settings screen's switches store their settings, and the screen shows them again when it opens. */
public class SettingsTest extends SignedInDriverScreens {

    @Test
    public void aSwitchStoresItsSettingAndTheScreenShowsItAgain() {
        // Every screen is a new instance, so a switch seen checked must come from the stored
        // setting, not from the last screen's state.
        Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.switch_plain).performClick();
        Switch plain = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.switch_plain);
        assertTrue(plain.isChecked());

        plain.performClick();
        Switch again = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.switch_plain);
        assertFalse(again.isChecked());
    }
}
