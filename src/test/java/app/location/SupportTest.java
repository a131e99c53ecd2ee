/*
 * Exercises the support, notice, trips-summary, recharge-agent and service-type screens against
 * the fake server's driver 17. Each test waits on a view that changes only once the server's
 * answer is applied. It then taps through the screen and checks both the intents started and the
 * records the server keeps. Seeds that depend on dates use the real clock, so the trips summary's
 * picked day is taken three days back.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import o.ServiceSettingsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Support and the driver's working screens: support, notices, trips summary, recharge agents, service types. */
public class SupportTest extends SignedInDriverScreens {

    @Test
    public void supportShowsTheChannelsAndKeepsTheIssueTheDriverSends() throws Exception {
        ContactActivity support = openFromMenu(R.string.menu_support, ContactActivity.class);
        // Waiting for the instagram button to show means the channel links have arrived.
        waitFor(() -> support.findViewById(R.id.instagram).getVisibility() == View.VISIBLE);
        support.findViewById(R.id.facebook).performClick();
        // The facebook button opens the link the server sent.
        assertEquals("https://example.org/fb", shadowOf(support).getNextStartedActivity().getDataString());

        support.findViewById(R.id.call_center).performClick();
        RecyclerView issues = ShadowDialog.getLatestDialog().findViewById(R.id.issue_list);
        // Row 1 of the issue dialog is the Payment issue entry whose title the server is checked
        // to keep.
        tap(issues.getChildAt(1));
        ((EditText) support.findViewById(R.id.issude_desc)).setText("The fare was not paid.");
        support.findViewById(R.id.btn_issue_submit).performClick();
        // The screen finishes once the server has taken the issue.
        waitFor(support::isFinishing);
        assertEquals("Issue 1 received: Payment issue", ShadowToast.getTextOfLatestToast());
        JSONObject kept = server.driver("17").getJSONArray("issues").getJSONObject(0);
        assertEquals("Payment issue", kept.getString("title"));
        assertEquals("The fare was not paid.", kept.getString("text"));
    }

    @Test
    public void theFacebookAndWhatsappButtonsOpenNothingBeforeTheChannelsArrive() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the channels never arrive, so neither button has a link to open
        // and no activity is started.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ContactActivity support = Robolectric.buildActivity(ContactActivity.class).setup().get();
        support.findViewById(R.id.facebook).performClick();
        support.findViewById(R.id.whatsapp).performClick();
        assertEquals(null, shadowOf(support).getNextStartedActivity());
    }

    @Test
    public void aSkippedNoticeIsMarkedReadAndTheScreenCloses() throws Exception {
        NoticeActivity notice = openFromMenu(R.string.menu_messages, NoticeActivity.class);
        // Waiting for the notice's text means it has loaded before it is skipped.
        waitFor(() -> text(notice, R.id.detail_text).equals("The airport rank moves to gate 4 from Monday."));
        notice.findViewById(R.id.notice_skip_button).performClick();
        waitFor(notice::isFinishing);
        // Skipping the notice still marks it read on the server.
        assertTrue(server.driver("17").getJSONArray("notices").getJSONObject(0).getBoolean("read"));
    }

    @Test
    public void theTripsSummaryOfAPickedDayCountsThatDaysOffers() throws Exception {
        LocalDate day = LocalDate.now().minusDays(3);
        // The 95 online minutes on the picked day read as 1h 35m.
        server.driver("17").put("online_minutes", new JSONObject().put(day.toString(), 95)).put("offers", new JSONArray()
                .put(new JSONObject().put("time", day + " 08:00:00").put("result", "completed"))
                .put(new JSONObject().put("time", day + " 09:00:00").put("result", "rejected")));
        TripSummaryActivity summary = openFromMenu(R.string.menu_trips, TripSummaryActivity.class);
        // 0m shows today's summary has been handled, since only the picked day has online minutes.
        waitFor(() -> text(summary, R.id.trip_detail_online_time).equals("0m"));
        summary.findViewById(R.id.date_edit_text).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // LocalDate months run 1–12 but DatePickerDialog's run 0–11, hence the minus one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> text(summary, R.id.summary_received).equals("2"));
        // One completed out of two received offers gives 50%.
        assertEquals("50%", text(summary, R.id.trip_detail_acception_ratio));
        assertEquals("1", text(summary, R.id.trip_detail_rejected));
        assertEquals("1h 35m", text(summary, R.id.trip_detail_online_time));
        // Two requests are counted under 85, one for today and one for the picked day.
        assertEquals(2, server.count(85));
    }

    @Test
    public void theNearestRechargeAgentComesFirstAndItsCallDialsIt() throws Exception {
        // The driver's position is set so the agent 0.2 km away sorts first.
        server.driver("17").put("latitude", 2.015).put("longitude", 45.305);
        PlaceTypes agents = Robolectric.buildActivity(PlaceTypes.class).setup().get();
        ViewGroup list = agents.findViewById(R.id.rv_available_agents);
        waitFor(() -> list.getChildCount() == 2);
        View nearest = list.getChildAt(0);
        assertEquals("612555020", ((TextView) nearest.findViewById(R.id.tv_agent_phone)).getText().toString());
        assertEquals("Open 24h (0.2 km)", ((TextView) nearest.findViewById(R.id.tv_agent_remark)).getText().toString());
        nearest.findViewById(R.id.img_agent_call).performClick();
        Intent dial = shadowOf(agents).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the listed 612555020 with a leading 0.
        assertTrue(dial.getDataString().endsWith("0612555020"));
        assertEquals(1, server.count(199));
    }

    @Test
    public void aServiceTypeSwitchedOnIsKeptOnTheDriver() throws Exception {
        ServiceSettingsActivity services = Robolectric.buildActivity(ServiceSettingsActivity.class).setup().get();
        ViewGroup list = services.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 3);
        // The third row starts Off, while the first row's switch is disabled and cannot be
        // toggled.
        CompoundButton delivery = list.getChildAt(2).findViewById(R.id.swService);
        assertEquals("Off", ((TextView) list.getChildAt(2).findViewById(R.id.tvServiceStatus)).getText().toString());
        assertFalse(list.getChildAt(0).findViewById(R.id.swService).isEnabled());
        delivery.performClick();
        // The change is sent as the request counted 335, and the dialog shown meanwhile closes
        // once the answer is handled.
        waitFor(() -> server.count(335) == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(delivery.isChecked());
        // Compared as a JSON string, so the order and the quoted-string form of the ids both
        // matter.
        assertEquals("[\"2\",\"5\"]", server.driver("17").getJSONArray("active_services").toString());
    }
}
