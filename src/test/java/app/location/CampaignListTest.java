package app.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CampaignListTest {

    @Test
    public void threeCampaignsShowAsThreeRowsAndATapOpensThatCampaign() throws Exception {
        DialActivity host = Robolectric.buildActivity(DialActivity.class,
                new Intent().putExtra("body", "612345678")).setup().get();
        JSONArray campaigns = new JSONArray();
        for (int i = 1; i <= 3; i++) {
            campaigns.put(new JSONObject().put("campaign_id", "c" + i).put("type", i == 2 ? 1 : 0)
                    .put("value", String.valueOf(1000 * i)).put("description", "Campaign " + i));
        }
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new CampaignAdapter(host, campaigns, new TreeSet<>()));
        host.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        assertEquals(3, list.getChildCount());
        assertEquals("Campaign 2", ((TextView) list.getChildAt(1).findViewById(2131362907)).getText().toString());

        list.getChildAt(1).findViewById(2131362908).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(CampaignActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c2", opened.getStringExtra("campaign_id"));
    }
}
