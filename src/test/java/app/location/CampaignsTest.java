/*
 * Walks a signed-in driver through the campaigns flow under Robolectric: the campaigns list, one
 * campaign's detail screen, and the terms screen reached by accepting that campaign. Each later
 * screen is built from the intent the previous activity started, and answered runs after each
 * step, before that screen's text is checked. The test ends by checking that the server's record
 * for driver 17 lists c2 as accepted.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.CampaignsActivity;

import com.renlaro.driver.TermsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CampaignsTest extends SignedInDriverScreens {

    @Test
    public void aListedCampaignOpensWithTheDriversTripsAndAcceptingItShowsItsTerms() throws Exception {
        CampaignsActivity campaigns = Robolectric.buildActivity(CampaignsActivity.class).setup().get();
        answered(795, 1);
        ViewGroup rows = campaigns.findViewById(R.id.campaigns_list);
        assertEquals(4, rows.getChildCount());
        // Index 3 is the fourth and last of the four rows counted above.
        View nightTrips = rows.getChildAt(3);
        assertEquals("Night trips earn double miles.", text(nightTrips.findViewById(R.id.campaign_row_description)));

        nightTrips.findViewById(R.id.campaign_row_title).performClick();
        // getNextStartedActivity returns the intent the title click started, so the campaign
        // screen is built from that intent.
        CampaignActivity campaign = Robolectric.buildActivity(CampaignActivity.class, shadowOf(campaigns).getNextStartedActivity()).setup().get();
        answered(796, 1);
        assertEquals("3 " + campaign.getString(R.string.trips), text(campaign.findViewById(R.id.trips_count_text)));
        assertEquals("25% " + campaign.getString(R.string.cancelled_trips), text(campaign.findViewById(R.id.cancellation_ratio_text)));

        campaign.findViewById(R.id.action).performClick();
        answered(800, 1);
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, shadowOf(campaign).getNextStartedActivity()).setup().get();
        assertEquals("Trips between 22:00 and 05:00 count.",
                shadowOf((WebView) terms.findViewById(R.id.terms_webview)).getLastLoadDataWithBaseURL().data);
        assertEquals("c2", server.driver("17").getJSONArray("accepted_campaigns").getString(0));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
