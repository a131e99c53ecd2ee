package app.location;

/**
 * Started by BaseActivity.openCampaignField; the first commit holds no screen of this name under any name, so it is
 * only the screen the call needs, which is what CampaignTimeActivity shows: the title bar and the campaign id it is
 * handed.
 */
public class CampaignFieldActivity extends CampaignTimeActivity {
}
