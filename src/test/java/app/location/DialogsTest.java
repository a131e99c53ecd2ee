package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One dialog of each base shows, and each of its buttons reaches the hook its app subclass overrides. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Before
    public void signIn() {
        NetworkMonitor.instance = null;
        AppPreferences.init(RuntimeEnvironment.getApplication());
        AppPreferences.setProviderId("17");
        AppPreferences.setSessionToken("token-17");
    }

    @Test
    public void theBaseScreensDialogsReachTheirHooks() {
        ChoiceActivity host = Robolectric.buildActivity(ChoiceActivity.class).setup().get();

        // RetryDialog: retry opens the profile.
        host.showRetryPrompt("Check your details", new JSONArray());
        ShadowDialog.getLatestDialog().findViewById(R.id.options).performClick();
        assertEquals(SignUpActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // ConfirmDialog2 (ErrorDialog): the second button only closes it, the first closes the app.
        host.showErrorDialog(host);
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(2131361948).performClick();
        assertFalse(exit.isShowing());
        assertFalse(host.isFinishing());
        host.showErrorDialog(host);
        ShadowDialog.getLatestDialog().findViewById(2131361982).performClick();
        assertTrue(host.isFinishing());

        // ConfirmDialog: positive opens the settings, negative closes the app.
        ChoiceActivity second = Robolectric.buildActivity(ChoiceActivity.class).setup().get();
        second.showTitleDialog("Turn on location");
        Dialog title = ShadowDialog.getLatestDialog();
        title.findViewById(0x7f0a00be).performClick();
        assertEquals("android.settings.SETTINGS", shadowOf(second).getNextStartedActivity().getAction());
        title.findViewById(0x7f0a009c).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void theScreensDialogsReachTheirHooks() {
        // PromptDialog (PasswordPromptDialog): an empty password is refused, a typed one is kept.
        BankAccountActivity bank = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        PasswordPromptDialog prompt = new PasswordPromptDialog(bank, bank, "Password", "Cancel", "Save", "Password");
        bank.dialog = prompt;
        prompt.show();
        prompt.findViewById(R.id.negative).performClick();
        assertEquals(bank.getString(2131951930), ShadowToast.getTextOfLatestToast());
        ((EditText) prompt.findViewById(R.id.edittext)).setText("secret");
        prompt.findViewById(R.id.negative).performClick();
        assertEquals("secret", bank.password);
        assertFalse(prompt.isShowing());

        // LoadingDialog (WithdrawResultDialog): OK moves on to the main screen.
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, new Intent()
                .putExtra("wallet_balance", "100").putExtra("driver_withdrawable_amount", 50)).setup().get();
        new WithdrawResultDialog(withdraw, withdraw, "Sent", "", false).show();
        ShadowDialog.getLatestDialog().findViewById(R.id.loading_dialog_positive).performClick();
        assertEquals(LocationActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());

        // ConfirmDialog4 (SignUpActivity$4): the button asks for the camera.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        new SignUpActivity$4(signUp, signUp, "Photos", "Allow the camera", "Allow").show();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_close_button).performClick();
        assertEquals("android.permission.CAMERA", shadowOf(signUp).getLastRequestedPermission().requestedPermissions[0]);

        // NavigationAppChooser (NavigationAppDialog): Waze isn't installed, so Google Maps stays chosen; done closes.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.navigationAppDialog = new NavigationAppDialog(settings, settings);
        settings.navigationAppDialog.show();
        Dialog chooser = settings.navigationAppDialog;
        chooser.findViewById(R.id.navigation_waze).performClick();
        assertTrue(((RadioButton) chooser.findViewById(R.id.navigation_google)).isChecked());
        chooser.findViewById(R.id.navigation_done).performClick();
        assertFalse(chooser.isShowing());
    }

    @Test
    public void theTripAndLotteryDialogsReachTheirHooks() throws Exception {
        // TwoLineDialog (LocationRequestTask): the offer's close icon asks whether to decline (accepting is TripFlowTest's).
        AppPreferences.setIsWaitedToAcceptRequest(true);
        Robolectric.buildActivity(LocationActivity.class).setup();
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.gk_close_button).performClick();
        assertFalse(offer.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialogAlt && ShadowDialog.getLatestDialog().isShowing());

        // ConfirmationDialog (TripContactDialog): call dials the rider; declining has the main screen refresh the trip.
        AppPreferences.setIsWaitedToAcceptRequest(false);
        AppPreferences.setIsHaveTrip(true);
        TripState trip = TripState.getInstance();
        trip.status = 2;
        AppPreferences.setTripContact("+249", "611111111");
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class).setup().get();
        main.findViewById(R.id.trip_contact_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131361985).performClick();
        assertEquals("+249611111111", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.trip_contact_button).performClick();
        AppPreferences.setIsHaveTrip(false); // the rider cancelled meanwhile
        ShadowDialog.getLatestDialog().findViewById(2131361983).performClick();
        trip.status = 0;
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getFragmentManager().findFragmentByTag("trip"));

        // InfoDialog (LotteryActivity's): a won spin leads to the main screen, a lost one shares the server's message.
        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        lottery.onResponse(new JSONObject().put("success", true).put("error_code", "").put("lottery_value", "5")
                .put("type", "Miles").put("picture", "").put("trips_to_unlock_miles", 2).toString(), 344);
        ShadowDialog.getLatestDialog().findViewById(R.id.primary_layout).performClick();
        assertEquals(LocationActivity.class.getName(), shadowOf(lottery).getNextStartedActivity().getComponent().getClassName());
        lottery.onResponse("{success:false,error_code:'7',lottery_value:'5',message:'No prize this time'}", 344);
        ShadowDialog.getLatestDialog().findViewById(R.id.first_button).performClick();
        Intent share = shadowOf(lottery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("\nNo prize this time \n\n", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
