package app.location;

/**
 * The signed-out entry (sign-in). The first commit holds no login screen: this is only the screen its callers start.
 */
public class LandingActivity extends BaseActivity {
}
