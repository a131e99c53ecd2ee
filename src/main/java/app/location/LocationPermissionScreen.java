package app.location;

/**
 * The screen that asks for the location permission; its AutoStartDialog leaves it for the system autostart
 * settings. No file of the first commit holds it under any name, so it is only the screen the dialog needs.
 */
public class LocationPermissionScreen extends BaseActivity {
}
