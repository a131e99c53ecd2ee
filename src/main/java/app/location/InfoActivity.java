package app.location;

/**
 * Started by BaseActivity; the first commit holds no screen of this name under any name, so it is only the
 * screen the call needs.
 */
public class InfoActivity extends BaseActivity {
}
