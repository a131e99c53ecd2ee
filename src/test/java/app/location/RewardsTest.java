package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the driver earns besides fares: referral credit, mile vouchers and a scanned promo voucher (screens nothing opens). */
public class RewardsTest extends SignedInDriverScreens {

    @Test
    public void referralCreditCountsTheInvitedDriversWhoReachedTheTargetAndTheShareCarriesTheLink() throws Exception {
        AppPreferences.setCityCurrency("$");
        // The invited driver has 10 trips, enough to reach the target that shows as $10 of credit.
        server.driver("17").getJSONObject("referral").append("invited", new JSONObject().put("provider_id", "40").put("trips", 10));
        ReferralActivity referral = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        waitFor(() -> text(referral, R.id.creditcode).equals("$10"));
        assertEquals("$ 5", text(referral, R.id.pendingcreditcode));

        referral.findViewById(R.id.share).performClick();
        // The share opens a chooser; the text to share lies in the Intent it wraps under
        // EXTRA_INTENT.
        Intent shared = shadowOf(referral).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The link carries driver 17's id as the referral.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://example.org/driver?ref=17"));
    }

    @Test
    public void aRedeemedMileVoucherAddsItsMilesAndLeadsToTheMainScreen() throws Exception {
        VoucherActivity vouchers = Robolectric.buildActivity(VoucherActivity.class).setup().get();
        // The pin view exists only once the voucher list has loaded.
        waitFor(() -> vouchers.findViewById(R.id.voucher_pin) != null);
        // The pin is shown masked, with only its first digits in the clear.
        assertEquals("7731904*******", text(vouchers, R.id.voucher_pin));
        assertEquals("30 Miles", text(vouchers, R.id.voucher_batch));

        vouchers.findViewById(R.id.voucher_redeem).performClick();
        waitFor(() -> shadowOf(vouchers).peekNextStartedActivity() != null);
        assertEquals(LocationActivity.class.getName(), shadowOf(vouchers).getNextStartedActivity().getComponent().getClassName());
        assertEquals(30, server.driver("17").getInt("miles"));
        // The redeemed voucher leaves the driver's list and its 30 miles are added.
        assertEquals(0, server.driver("17").getJSONArray("mile_vouchers").length());
    }

    @Test
    public void aScannedPromoVoucherIsSentOnceAndCreditedToTheBalance() throws Exception {
        // The scan screen opens the camera only with the permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VoucherScanActivity scan = Robolectric.buildActivity(VoucherScanActivity.class).setup().get();
        // The camera reads the code, twice while the driver holds it in view: the device's part.
        ScannerView scanner = scan.findViewById(R.id.voucher_scanner);
        scanner.scanListener.onScanResult(new ScanResult("PV-5501"));
        // The same code read twice must still reach the server once, as the count of request 791
        // below shows.
        scanner.scanListener.onScanResult(new ScanResult("PV-5501"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VoucherResultDialog);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Voucher accepted: $10 added, balance $50.", ((TextView) result.findViewById(R.id.loading_dialog_message)).getText().toString());
        assertEquals(1, server.count(791));
        assertEquals(50, server.driver("17").getJSONObject("wallet").getInt("balance"));

        result.findViewById(R.id.loading_dialog_positive).performClick();
        assertEquals(LocationActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }
}
