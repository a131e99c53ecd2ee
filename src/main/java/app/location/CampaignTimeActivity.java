package app.location;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Started by BaseActivity.openCampaignTime; the first commit holds no screen of this name under any name, so it is
 * only the screen the call needs: the title bar and the campaign id it is handed.
 */
public class CampaignTimeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_id);
        // bindViews runs after setContentView so the views exist. A missing campaign_id extra
        // shows as empty text.
        bindViews();
        showMessage(getString(R.string.activity_campaign_title));
        ((TextView) findViewById(R.id.campaign_id_text)).setText(getIntent().getStringExtra("campaign_id"));
    }
}
