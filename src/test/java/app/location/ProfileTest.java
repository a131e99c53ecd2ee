/*
 * Opens the profile score, profile and referral screens and checks what they show from the fake
 * server's driver 17 and what they write back. Each test waits on the screen's text or the
 * server's request count before asserting, since the server's answers are applied after setup
 * returns.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renlaro.driver.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The driver's own screens from the main screen's drawer: profile score, profile with its language, referral code. */
public class ProfileTest extends SignedInDriverScreens {

    @Test
    public void profileScoreShowsTheSharesOfTheDriversRequests() throws Exception {
        ProfileScoreActivity score = openFromMenu(R.string.menu_ratings, ProfileScoreActivity.class);
        // Waiting on the first share means the server's answer has been applied, so the views read
        // below are settled.
        waitFor(() -> text(score, R.id.score_percent).equals("84%"));
        assertEquals("10%", text(score, R.id.score_rider_cancelled));
        assertEquals("6%", text(score, R.id.score_driver_cancelled));
        // With these shares the status reads as the warning text.
        assertEquals(score.getString(R.string.warning), text(score, R.id.score_status));
        assertEquals(1, server.count(797));
    }

    @Test
    public void profileShowsTheRecordKeepsTheCountrysNumberLengthAndAnotherLanguageStartsTheAppAgain() throws Exception {
        // KE gives the mobile field a length limit of 10 digits.
        AppPreferences.setCountryIsoCode("KE");
        SignUpActivity profile = openFromMenu(R.string.menu_profile, SignUpActivity.class);
        EditText mobile = profile.findViewById(R.id.value_mobile);
        // The field may start with Android's own 5000-character limit; wait for the country's.
        waitFor(() -> text(profile, R.id.text_status).equals("3") && mobile.getFilters().length == 1
                && ((InputFilter.LengthFilter) mobile.getFilters()[0]).getMax() == 10);
        // Twelve digits set through the LengthFilter keep only the first 10.
        mobile.setText("712345678901");
        assertEquals("7123456789", mobile.getText().toString());

        profile.findViewById(R.id.value_country).performClick();
        Dialog languages = ShadowDialog.getLatestDialog();
        RecyclerView list = languages.findViewById(R.id.recyclerView);
        // Row 1 of the language list stores ar, finishes the profile and starts the splash screen
        // so the app comes up again in that language.
        tap(list.getChildAt(1));
        assertEquals("ar", AppPreferences.getLanguage());
        assertTrue(profile.isFinishing());
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherDriversReferralCodeIsKeptAndLeadsToTheMainScreen() throws Exception {
        ReferralCodeActivity referral = openFromMenu(R.string.menu_invite, ReferralCodeActivity.class);
        ((EditText) referral.findViewById(R.id.referral_code_input)).setText("FARAH2023");
        referral.findViewById(R.id.referral_submit_button).performClick();
        // Waiting on the toast as well as the count under 29 makes sure the reply was handled, not
        // only sent.
        waitFor(() -> server.count(29) == 1 && ShadowToast.getLatestToast() != null);

        assertEquals("You were invited by Omar.", ShadowToast.getTextOfLatestToast());
        assertEquals("23", server.driver("17").getString("referred_by"));
        // The session token must still be token-17 after the reply is handled.
        assertEquals("token-17", AppPreferences.getSessionToken());
        Intent home = shadowOf(referral).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void theReferralScreenKeepsTheSessionTokenWhenItIsCreatedAgain() throws Exception {
        // recreate destroys the activity and builds it again before the code is entered; the token
        // must survive that.
        ReferralCodeActivity referral = Robolectric.buildActivity(ReferralCodeActivity.class).setup().recreate().get();
        ((EditText) referral.findViewById(R.id.referral_code_input)).setText("FARAH2023");
        referral.findViewById(R.id.referral_submit_button).performClick();
        waitFor(() -> server.count(29) == 1 && ShadowToast.getLatestToast() != null);

        assertEquals("23", server.driver("17").getString("referred_by"));
        assertEquals("token-17", AppPreferences.getSessionToken());
    }
}
