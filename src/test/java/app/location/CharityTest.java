/*
 * Drives the charity list screen against the shared fake server. The setup opens it with 5
 * transferable points, waits for both rows to lay out and taps the second, so each test starts
 * with that charity selected. One test follows a donation through the confirm dialog to the
 * server's wallet and donation records. The other checks that bad amounts are refused with a toast
 * before any dialog or request.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


public class CharityTest extends SignedInDriverScreens {
    private CharityListActivity screen;
    private RecyclerView list;

    @Before
    public void openTheCharitiesAndSelectOne() throws Exception {
        // The 5 passed as transferable_pints is the least the screen accepts, which is why 3 is
        // refused in the second test.
        screen = Robolectric.buildActivity(CharityListActivity.class, new Intent().putExtra("transferable_pints", 5)).setup().get();
        list = screen.findViewById(R.id.charity_list);
        // Waiting for a nonzero height as well as two children keeps the tap from landing on a row
        // that is not yet laid out.
        waitFor(() -> list.getChildCount() == 2 && list.getChildAt(1).getHeight() > 0);
        tap(list.getChildAt(1));
    }

    @Test
    public void theCharitiesShowAndAConfirmedDonationMovesThePointsFromTheWalletToTheCharity() throws Exception {
        assertEquals("Hope Orphanage", ((TextView) list.getChildAt(0).findViewById(R.id.charity_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.selection_view).getVisibility());
        assertEquals("Clean Water Fund", ((TextView) screen.findViewById(R.id.selection_view).findViewById(R.id.charity_name)).getText().toString());

        ((TextView) screen.findViewById(R.id.donation_points)).setText("12");
        screen.findViewById(R.id.submit_button).performClick();
        screen.confirmDialog.findViewById(R.id.confirm_positive_button).performClick();
        // Both conditions are needed: the count shows one request under 197 reached the server,
        // and isFinishing shows the screen closed after handling the answer, so the toast and
        // records read below are in place.
        waitFor(() -> server.count(197) == 1 && screen.isFinishing());

        assertEquals("Done. Thank you!", ShadowToast.getTextOfLatestToast());
        // 28 is what the wallet holds once the 12 donated points have left it.
        assertEquals(28, server.driver("17").getJSONObject("wallet").getInt("balance"));
        assertEquals("612777002", server.driver("17").getJSONArray("donations").getJSONObject(0).getString("phone"));
    }

    @Test
    public void fewerPointsThanTheLeastTheScreenIsGivenOrTooManyToReadAreRefusedBeforeAnyRequest() {
        ((TextView) screen.findViewById(R.id.donation_points)).setText("3");
        screen.findViewById(R.id.submit_button).performClick();

        assertEquals("You can donate at least 5 points", ShadowToast.getTextOfLatestToast());
        assertNull(screen.confirmDialog);
        assertEquals(0, server.count(197));

        ((TextView) screen.findViewById(R.id.donation_points)).setText("99999999999");
        screen.findViewById(R.id.submit_button).performClick();
        assertEquals(screen.getString(R.string.enterPoints), ShadowToast.getTextOfLatestToast());
        assertNull(screen.confirmDialog);
        assertEquals(0, server.count(197));
    }
}
