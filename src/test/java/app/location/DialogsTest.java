package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One dialog of each base shows, and each of its buttons reaches the hook its app subclass overrides. */
public class DialogsTest extends SignedInDriverScreens {

    @Test
    public void theBaseScreensDialogsReachTheirHooks() {
        ChoiceActivity host = Robolectric.buildActivity(ChoiceActivity.class).setup().get();

        // ConfirmDialog2 (ErrorDialog): the second button only closes it, the first closes the app.
        host.showErrorDialog(host);
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(2131361948).performClick();
        assertFalse(exit.isShowing());
        assertFalse(host.isFinishing());
        host.showErrorDialog(host);
        ShadowDialog.getLatestDialog().findViewById(2131361982).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void theScreensDialogsReachTheirHooks() {
        // PromptDialog (PasswordPromptDialog): an empty password is refused.
        BankAccountActivity bank = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        PasswordPromptDialog prompt = new PasswordPromptDialog(bank, bank, "Password", "Cancel", "Save", "Password");
        bank.dialog = prompt;
        prompt.show();
        prompt.findViewById(R.id.negative).performClick();
        assertEquals(bank.getString(2131951930), ShadowToast.getTextOfLatestToast());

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
        // ConfirmationDialog (TripContactDialog): declining has the main screen refresh the trip (the call is TripFlowTest's).
        AppPreferences.setIsHaveTrip(true);
        TripState trip = TripState.getInstance();
        trip.status = 2;
        AppPreferences.setTripContact("+249", "611111111");
        LocationActivity main = Robolectric.buildActivity(LocationActivity.class).setup().get();
        main.findViewById(R.id.trip_contact_button).performClick();
        AppPreferences.setIsHaveTrip(false); // the rider cancelled meanwhile
        ShadowDialog.getLatestDialog().findViewById(2131361983).performClick();
        trip.status = 0;
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getFragmentManager().findFragmentByTag("trip"));

        // InfoDialog (LotteryActivity's): a lost spin shares the server's message (a won one is WalletTest's).
        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        lottery.onResponse("{success:false,error_code:'7',lottery_value:'5',message:'No prize this time'}", 344);
        ShadowDialog.getLatestDialog().findViewById(R.id.first_button).performClick();
        Intent share = shadowOf(lottery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("\nNo prize this time \n\n", share.getStringExtra(Intent.EXTRA_TEXT));
        // A won spin shows its prize though the answer carries no error code.
        lottery.onResponse("{success:true,lottery_value:'50',type:'Miles',picture:'miles50.png',trips_to_unlock_miles:2}", 344);
        assertEquals("\n50 " + lottery.getString(R.string.km_from_your_current_location) + " ",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageText)).getText().toString());
    }
}
