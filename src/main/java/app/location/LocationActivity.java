package app.location;

/**
 * The driver's main screen (named MainActivity, HomeActivity and HostActivity elsewhere). Its content comes with
 * the main-screen issue; until then it is the screen that BaseActivity's calls open.
 */
public class LocationActivity extends BaseActivity {
}
