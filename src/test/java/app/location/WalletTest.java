package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet and the cashout it leads to, the bank account and the lottery, against the backend stand-in. */
public class WalletTest extends SignedInDriverScreens {

    /**
     * Runs before each test, so every screen formats money with the "$" prefix seen in the
     * expected texts, such as "$ 40".
     */
    @Before
    public void driversContactAndCurrency() {
        AppPreferences.setContact("612345678");
        AppPreferences.setCityCurrency("$");
    }

    @Test
    public void theWalletShowsTheDriversBalanceStatusAndWithdrawableAmount() throws Exception {
        WalletActivity wallet = openWallet();
        assertEquals(1, server.count(27));
        assertEquals("$ 40", text(wallet, R.id.account_amount));
        assertEquals(wallet.getString(R.string.wallet_status_active_text), text(wallet, R.id.status));
        assertEquals(wallet.getString(R.string.with_positive_blnc, "$", "15"), text(wallet, R.id.positiveBalanceText));
    }

    @Test
    public void aRechargeWithTheVouchersPinAddsTheAmountToTheBalance() throws Exception {
        WalletActivity wallet = openWallet();
        recharge(wallet, "1234", "15");
        assertEquals(wallet.getString(R.string.wallet_recharged), shownMessage());
        JSONObject held = server.driver("17").getJSONObject("wallet");
        assertEquals(55, held.getDouble("balance"), 0);
        assertEquals(5, held.getJSONObject("vouchers").getDouble("1234"), 0);
    }

    @Test
    public void aTapOnTheWalletCardShowsTheBalanceChangedMeanwhileOnTheStatusPageAtOnce() throws Exception {
        WalletActivity wallet = openWallet();
        server.driver("17").getJSONObject("wallet").put("balance", 55);
        wallet.findViewById(R.id.walletCard).performClick();
        // The tap's summary request is the second 803 answer, counting the one openWallet already
        // waited for.
        answered(803, 2);
        assertEquals("$ 55", text(wallet, R.id.balanceText));
    }

    @Test
    public void aWrongPinShowsTheServersAnswerAndLeavesTheBalance() throws Exception {
        recharge(openWallet(), "9999", "15");
        assertEquals("The PIN is not valid.", shownMessage());
        assertEquals(40, server.driver("17").getJSONObject("wallet").getDouble("balance"), 0);
    }

    @Test
    public void aTransferFindsTheRecipientByNumberAndMovesThePoints() throws Exception {
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.send).performClick();
        Dialog transfer = ShadowDialog.getLatestDialog();
        ((EditText) transfer.findViewById(R.id.amt)).setText("907654321");
        transfer.findViewById(R.id.recharge).performClick();
        answered(343, 1);
        assertEquals("Omar Farah", ((EditText) transfer.findViewById(R.id.phno)).getText().toString());

        ((EditText) transfer.findViewById(R.id.pin)).setText("7");
        transfer.findViewById(R.id.paypal).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive_button).performClick();
        answered(339, 1);
        assertEquals("Sent 7.0 to Omar Farah; your balance is 33.0.", shownMessage());
        assertEquals(10, server.driver("23").getJSONObject("wallet").getDouble("balance"), 0);
    }

    @Test
    public void aTapOnADayShowsThatDaysCommissionDiscountsAndVat() throws Exception {
        // Yesterday as yyyy-MM-dd, 24 hours before now, matching the date part of the earning's
        // time field.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
        // One earning for yesterday: admin_fees 2.5 plus service_fees 0.5 give the commission of
        // 3, and credit 4 gives the discounts. The vat of 0.25 shows as is, and the expected total
        // 0.75 equals 4 − 3 − 0.25.
        server.driver("17").put("earnings", new JSONArray().put(new JSONObject().put("time", yesterday + " 09:00:00")
                .put("total", 30.0).put("admin_fees", 2.5).put("service_fees", 0.5).put("credit", 4.0).put("vat", 0.25)));
        WalletActivity wallet = openWallet();
        // The strip starts 29 days before today: yesterday is its 29th day.
        ((ViewGroup) wallet.findViewById(R.id.dateRecycler)).getChildAt(28).findViewById(R.id.date_cell).performClick();
        answered(803, 2);
        assertEquals("3", text(wallet, R.id.commissionText));
        assertEquals("4", text(wallet, R.id.discountsText));
        assertEquals("0.25", text(wallet, R.id.vatText));
        assertEquals("0.75", text(wallet, R.id.totalText));
    }

    @Test
    public void theWithdrawButtonOpensTheCashoutWhichSendsTheWithdrawableAmountToTheNumberTyped() throws Exception {
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.applyButton).performClick();
        // The click only records the started intent; building WithdrawActivity from it gives the
        // screen the extras the wallet passed.
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        assertEquals("1", text(withdraw, R.id.amountFee));
        withdraw.findViewById(R.id.amountLayout).performClick();
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.amountInput).getVisibility());

        // The radio choice sends the amount to the number typed, which is entered here with its
        // leading zero.
        withdraw.findViewById(R.id.amountRadio).performClick();
        ((TextView) withdraw.findViewById(R.id.amountInput)).setText("0712345678");
        withdraw.findViewById(R.id.submitButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive_button).performClick();
        answered(804, 1);
        // Worked through: the withdrawable 15 less the fee of 1 leaves 14 sent, the number arrives
        // without its leading zero, and the balance drops by the full 15, from 40 to 25.
        assertEquals("Withdrawn 15: 14 sent to 712345678 after the fee of 1.", shownMessage());
        JSONObject sent = server.driver("17").getJSONArray("withdrawals").getJSONObject(0);
        assertEquals("712345678", sent.getString("phone"));
        assertEquals(14, sent.getDouble("amount"), 0);
        assertEquals(25, server.driver("17").getJSONObject("wallet").getDouble("balance"), 0);
    }

    @Test
    public void aBankAccountIsAddedOnlyWithTheDriversPasswordThenShowsAgainAndIsUpdated() throws Exception {
        BankAccountActivity bank = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        answered(42, 1);
        // The two arrays are read pairwise by index, so they must keep the same length and order.
        int[] fields = {R.id.holdername, R.id.accountnumber, R.id.bankname, R.id.branch, R.id.uniquecode, R.id.swiftcode, R.id.beneficiary};
        String[] values = {"Amina Hassan", "0012345678", "Salaam Bank", "Hodan", "SB-22", "SALMSOMM", "Market Street 4"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) bank.findViewById(fields[i])).setText(values[i]);
        }
        // With a wrong password, the first answer to request 40 leads to the generic server_error
        // toast, and nothing is stored.
        save(bank, "wrong-pass", 40, 1);
        assertEquals(bank.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
        assertFalse(server.driver("17").has("bank_account"));
        // The right password makes request 40 a second time; the toast names the bank and the last
        // four digits of 0012345678.
        save(bank, "amina-17", 40, 2);
        assertEquals("Bank account added: Salaam Bank ending 5678.", ShadowToast.getTextOfLatestToast());

        // A second screen for the same driver: its start request is the second 42 answer overall,
        // and the saved branch comes back into the form.
        BankAccountActivity again = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        answered(42, 2);
        assertEquals("Hodan", text(again, R.id.branch));
        ((TextView) again.findViewById(R.id.branch)).setText("Waberi");
        // With an account present, the save goes out as request 41, the screen finishes, and the
        // new branch is stored under bank_branch.
        save(again, "amina-17", 41, 1);
        assertTrue(again.isFinishing());
        assertEquals("Bank account updated: Salaam Bank ending 5678.", ShadowToast.getTextOfLatestToast());
        assertEquals("Waberi", server.driver("17").getJSONObject("bank_account").getString("bank_branch"));
    }

    @Test
    public void theLotteryWheelShowsAfterTheCountdownAndASpinWinsAPrize() throws Exception {
        // A single prize of 50 Miles, so the spin can land only on it.
        server.driver("17").getJSONObject("lottery").put("prizes", new JSONArray().put(new JSONObject()
                .put("value", 50).put("value_type", "Miles").put("picture", "miles50.png")));
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Gives the phone an accelerometer for the screen to listen to; the last check confirms no
        // listener remains after destroy.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        ActivityController<LotteryActivity> screen = Robolectric.buildActivity(LotteryActivity.class).setup();
        LotteryActivity lottery = screen.get();
        answered(789, 1);
        View spin = lottery.findViewById(R.id.spin_button);
        assertEquals(View.INVISIBLE, spin.getVisibility());
        // The spin button stays invisible during a countdown; ten seconds of main-looper time is
        // enough for it to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, spin.getVisibility());

        spin.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> server.count(344) == 1 && ShadowDialog.getLatestDialog() instanceof InfoDialog);
        // The won 50 appears before the km_from_your_current_location text, with a leading newline
        // and a trailing space.
        assertEquals("\n50 " + lottery.getString(R.string.km_from_your_current_location) + " ",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageText)).getText().toString());
        assertEquals(50, server.driver("17").getInt("miles"));
        assertEquals(0, server.driver("17").getJSONObject("lottery").getInt("spins"));
        screen.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void aWheelWithNoPrizeSpinsAndShowsTheServersAnswer() throws Exception {
        server.driver("17").getJSONObject("lottery").put("prizes", new JSONArray());
        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        answered(789, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        lottery.findViewById(R.id.spin_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> server.count(344) == 1 && ShadowDialog.getLatestDialog() instanceof InfoDialog);
        assertEquals(View.INVISIBLE, lottery.findViewById(R.id.spin_button).getVisibility());
    }

    /** The wallet as Android starts it, once its record (27) and today's summary (803, which the record leads to) are in. */
    private WalletActivity openWallet() throws InterruptedException {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        answered(803, 1);
        return wallet;
    }

    /**
     * Opens the recharge dialog from credit_pay and types the PIN into inputEmailEt and the amount
     * into inputPassEt. Then loginBtn sends request 73, and the helper waits for its first answer.
     */
    private void recharge(WalletActivity wallet, String pin, String amount) throws InterruptedException {
        wallet.findViewById(R.id.credit_pay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputEmailEt)).setText(pin);
        ((EditText) dialog.findViewById(R.id.inputPassEt)).setText(amount);
        dialog.findViewById(R.id.loginBtn).performClick();
        answered(73, 1);
    }

    /** The toolbar's save action, the password prompt, and the stand-in's answer to the save request. */
    private void save(BankAccountActivity bank, String password, int requestCode, int times) throws InterruptedException {
        bank.findViewById(R.id.toolbar_action_image).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.edittext)).setText(password);
        prompt.findViewById(R.id.negative).performClick();
        answered(requestCode, times);
    }

    /**
     * The outcome text of the latest dialog, read from its loading_dialog_message view; callers
     * read it right after the answer arrives.
     */
    private static String shownMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.loading_dialog_message)).getText().toString();
    }
}
