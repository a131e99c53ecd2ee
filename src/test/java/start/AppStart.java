package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CallsServer;
import app.location.ScanResult;
import app.location.ScannerView;
import server.DriverServer;
import server.LocationStreamServer;

/**
 * The start command (not a test; `mvn test` does not run it): the host's part. It starts the backend stand-in on a
 * free loopback port, points the app at it, boots the app from its manifest (the Application, then the launcher
 * activity) and performs a person's actions, one per line, from the file named by -Dactions:
 * <pre>
 *   pref KEY VALUE        a stored preference before the start (VALUE: text, or int:N / bool:true)
 *   tap ID_OR_TEXT        tap the view with that id name, or the view showing that text
 *   type ID TEXT          type text into a field (of the dialog that shows, else of the screen)
 *   dialog BUTTON_TEXT    press a button of the dialog that shows
 *   back                  press back
 *   wait SECONDS          let the clock, the main looper and requests run
 *   position LAT LNG      the phone's position, fed to Android's location manager
 *   server PROVIDER_ID    print what the backend stand-in holds for that driver
 *   rider accept|decline|end   the rider's phone answers, refuses or hangs up the call with the driver
 *   rider call PROVIDER_ID     the rider of that driver's trip calls the driver in the app
 *   calls USER_ID         print the call logs the calls-server stand-in holds for that user
 *   offer PROVIDER_ID [CONTACT_PREFIX CONTACT_NUMBER]   a rider's trip request for that driver (backend stand-in)
 *   network off|on        the phone's network goes down or comes back
 *   gps off|on            the phone's location providers go off or on
 *   battery LEVEL [charging]   the battery broadcast (level of 100)
 *   bluetooth on|off      a Bluetooth headset connects to the phone or goes
 *   scan TEXT             the camera reads a code with this text for the scanner on the screen
 *   date Y M D            set the date picker that shows (then dialog OK)
 *   open CLASS [KEY=VALUE ...] [data=URI]   start a declared screen by an explicit intent with those extras
 *   print                 print the screen
 *   png FILE              save a picture of the screen
 * </pre>
 * After each action it prints the activity on top, any dialog or toast, and the texts that show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Toast lastToast;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();
    private DriverServer server;
    private static CallsServer calls;

    /** The calls-server stand-in starts, and its settings are made, before the Application initialises the SDK. */
    @BeforeClass
    public static void startCallsServer() throws Exception {
        calls = new CallsServer("driver-calls", Paths.get(System.getProperty("calls.data", "stubs/server/calls.json")));
        calls.start();
        System.setProperty("sendbird.app.id", "driver-calls");
        System.setProperty("sendbird.api.url", calls.apiUrl());
        System.setProperty("sendbird.ws.url", calls.wsUrl());
        System.out.println("calls server stand-in at " + calls.apiUrl() + " and " + calls.wsUrl());
    }

    @AfterClass
    public static void stopCallsServer() throws Exception {
        calls.stop();
    }

    private NetworkInfo offNetwork;
    private LocationStreamServer locationStream;

    @Test
    public void start() throws Exception {
        List<String> actions = Files.readAllLines(Paths.get(System.getProperty("actions")));
        server = new DriverServer(Paths.get(System.getProperty("server.data", "stubs/server/drivers.json")));
        server.start();
        System.setProperty("driver.server", server.address());
        System.out.println("server stand-in at " + server.address());
        startLocationStream();
        Context app = RuntimeEnvironment.getApplication();
        // A phone: it has telephony, so a call's audio can go to its earpiece.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        SharedPreferences preferences = app.getSharedPreferences("TaxiAnyTimeAnyWhereProvider", Context.MODE_PRIVATE);
        try {
            int next = 0;
            for (; next < actions.size() && actions.get(next).startsWith("pref "); next++) {
                String[] part = actions.get(next).split(" ", 3);
                String value = part.length > 2 ? part[2] : "";
                if (value.startsWith("int:")) {
                    preferences.edit().putInt(part[1], Integer.parseInt(value.substring(4))).commit();
                } else if (value.startsWith("bool:")) {
                    preferences.edit().putBoolean(part[1], Boolean.parseBoolean(value.substring(5))).commit();
                } else {
                    preferences.edit().putString(part[1], value).commit();
                }
                System.out.println("> " + actions.get(next));
            }
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
            launch(launcher.setComponent(new ComponentName(app, info.activityInfo.name)));
            settle(1);
            System.out.println("> start");
            show();
            for (; next < actions.size(); next++) {
                String line = actions.get(next).trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                perform(line);
                settle(0);
                show();
            }
        } finally {
            stopLocationStream();
            System.clearProperty("driver.server");
            server.stop();
        }
    }

    /** The tracking server's location stream stand-in on the backend stand-in's drivers; driver.grpc points the app at it. */
    private void startLocationStream() throws java.io.IOException {
        locationStream = new LocationStreamServer(server);
        locationStream.start();
        System.setProperty("driver.grpc", locationStream.address());
        System.out.println("location stream stand-in at " + locationStream.address());
    }

    private void stopLocationStream() {
        System.clearProperty("driver.grpc");
        locationStream.stop();
    }

    private void perform(String line) throws Exception {
        String[] part = line.split(" ", 3);
        if (stack.isEmpty() && part[0].matches("tap|type|dialog|back|png|rotate")) {
            System.out.println("  no screen is open");
            return;
        }
        Activity top = stack.isEmpty() ? null : stack.peek().get();
        switch (part[0]) {
            case "tap":
                // A dialog that shows takes the finger first.
                Dialog over = topDialog();
                View target = over == null ? null : find(over.getWindow().getDecorView(), line.substring(4).trim());
                target = target != null ? target : find(root(), line.substring(4).trim());
                if (target == null && (over != null && tapLink(over.getWindow().getDecorView(), line.substring(4).trim())
                        || tapLink(root(), line.substring(4).trim()))) {
                    break;
                } else if (target == null) {
                    System.out.println("  no view " + line.substring(4).trim());
                } else if (!target.isEnabled()) {
                    System.out.println("  " + line.substring(4).trim() + " is disabled");
                } else if (target.isClickable()) {
                    target.performClick();
                } else {
                    // A row of a list has no click of its own: the finger goes down and up on it.
                    int[] at = new int[2];
                    target.getLocationInWindow(at);
                    float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
                    long now = SystemClock.uptimeMillis();
                    target.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                    target.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                }
                break;
            case "type":
                Dialog shown = topDialog();
                View field = shown == null ? null : find(shown.getWindow().getDecorView(), part[1]);
                field = field != null ? field : find(root(), part[1]);
                if (!(field instanceof EditText)) {
                    System.out.println("  no field " + part[1]);
                    break;
                }
                ((EditText) field).setText(part.length > 2 ? line.substring(line.indexOf(part[2], line.indexOf(part[1]) + part[1].length())) : "");
                break;
            case "dialog":
                Dialog dialog = topDialog();
                View button = dialog == null ? null : find(dialog.getWindow().getDecorView(), line.substring(7).trim());
                if (button == null) {
                    System.out.println("  no dialog button " + line.substring(7).trim());
                } else {
                    button.performClick();
                }
                break;
            case "back":
                // Back goes to the dialog that shows, else to the screen.
                if (topDialog() != null) {
                    topDialog().onBackPressed();
                } else {
                    top.onBackPressed();
                }
                break;
            case "rotate":
                // The phone turns: Android makes the screen on top again for the other orientation.
                Configuration turned = new Configuration(top.getResources().getConfiguration());
                turned.orientation = turned.orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
                stack.peek().configurationChange(turned);
                break;
            case "wait":
                settle(Double.parseDouble(part[1]));
                break;
            case "position":
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(Double.parseDouble(part[1]));
                location.setLongitude(Double.parseDouble(part[2]));
                location.setAccuracy(5);
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
                shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                shadowOf(manager).simulateLocation(location);
                break;
            case "server":
                System.out.println("  server state: " + server.driver(part[1]));
                break;
            case "rider":
                if (part[1].equals("call")) {
                    JSONObject held = server.driver(part[2]).optJSONObject("trip");
                    System.out.println("  calls server: " + (held == null ? "driver " + part[2] + " holds no trip"
                            : calls.riderCall(held.optString("contact_prefix") + held.optString("contact_number"), part[2])));
                } else {
                    System.out.println("  calls server: " + (part[1].equals("accept") ? calls.riderAccept()
                            : part[1].equals("decline") ? calls.riderDecline() : calls.riderEnd()));
                }
                break;
            case "calls":
                for (com.google.gson.JsonElement entry : calls.callLogs(part[1])) {
                    com.google.gson.JsonObject log = entry.getAsJsonObject();
                    System.out.println("  calls server log: " + log.get("call_id").getAsString() + " from "
                            + log.getAsJsonObject("caller").get("user_id").getAsString() + " to " + log.getAsJsonObject("callee").get("user_id").getAsString()
                            + ", " + log.get("end_result").getAsString() + " by " + log.get("ended_by").getAsString() + ", " + log.get("duration").getAsLong() + " ms");
                }
                break;
            case "offer":
                String[] rider = (line + " - -").split(" +");
                JSONObject trip = server.offer(rider[1], rider[2].equals("-") ? "" : rider[2], rider[3].equals("-") ? "" : rider[3]);
                System.out.println(trip == null ? "  no trip request: the stand-in knows no such driver, or the driver holds a trip"
                        : "  a rider requests a trip: " + trip);
                break;
            case "network":
                network(part[1].equals("on"));
                break;
            case "gps":
                gps(part[1].equals("on"));
                break;
            case "battery":
                battery(Integer.parseInt(part[1]), part.length > 2 && part[2].equals("charging"));
                break;
            case "bluetooth":
                bluetooth(part[1].equals("on"));
                break;
            case "scan":
                scan(line.substring(5).trim());
                break;
            case "date":
                Dialog picker = topDialog();
                if (picker instanceof DatePickerDialog) {
                    String[] date = line.split(" +");
                    ((DatePickerDialog) picker).updateDate(Integer.parseInt(date[1]), Integer.parseInt(date[2]) - 1, Integer.parseInt(date[3]));
                } else {
                    System.out.println("  no date picker shows");
                }
                break;
            case "open":
                open(line.substring(5).trim().split(" +"));
                break;
            case "print":
                break;
            case "png":
                View screen = root();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(part[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("  saved " + part[1]);
                break;
            default:
                System.out.println("  unknown action " + part[0]);
        }
    }

    /** The host's activity manager: starts the screens the app asks for and drops the ones that finish. */
    private void settle(double seconds) throws InterruptedException {
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps || (seconds == 0 && i < 3); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                Activity activity = controller.get();
                Intent started;
                while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
                    if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                        allow(started);
                        continue;
                    }
                    ResolveInfo answers = started.getComponent() == null
                            ? activity.getPackageManager().resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY) : null;
                    if (answers != null && answers.activityInfo.packageName.equals(activity.getPackageName())) {
                        // An implicit intent that one of the app's own screens answers (its intent filter).
                        started = new Intent(started).setClassName(activity, answers.activityInfo.name);
                    }
                    if (started.getComponent() != null
                            && started.getComponent().getPackageName().equals(activity.getPackageName())) {
                        launch(started);
                    } else {
                        System.out.println("  the app asks Android for: " + started);
                    }
                }
            }
            Application app = RuntimeEnvironment.getApplication();
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                startService(service);
            }
            while ((service = shadowOf(app).getNextStoppedService()) != null) {
                ServiceController<? extends Service> running = services.remove(service.getComponent().getClassName());
                if (running != null) {
                    running.destroy();
                }
            }
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                if (controller != stack.peek() && controller.get().isFinishing()) {
                    // A screen under the top that finished: Android destroys it.
                    stack.remove(controller);
                    controller.destroy();
                }
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
                    stack.peek().restart().resume();
                }
            }
        }
    }

    /**
     * Android's permission dialog: the driver allows what the app asks for. The screen that asked pauses while the
     * dialog shows, gets the answer through Android's result path (so no request stays pending) and resumes.
     */
    private void allow(Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        for (ActivityController<? extends Activity> controller : stack) {
            ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
            if (asked != null && !answered.contains(asked) && Arrays.equals(asked.requestedPermissions, names)) {
                answered.add(asked);
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                System.out.println("  the driver allows: " + String.join(", ", names));
                boolean onTop = controller == stack.peek();
                if (onTop) {
                    controller.pause();
                }
                shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
                if (onTop) {
                    controller.resume();
                }
                return;
            }
        }
    }

    /** The host's service manager: creates a service once, then hands it each start. */
    private void startService(Intent intent) {
        try {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> running = services.get(name);
            if (running == null) {
                running = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, running);
                System.out.println("  service started: " + name);
            }
            running.withIntent(intent).startCommand(0, ++startId);
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("  could not start " + intent.getComponent() + ": " + e);
        }
    }

    /**
     * Android's activity manager starts a screen. For a screen that runs already, FLAG_ACTIVITY_CLEAR_TOP closes the
     * screens above it (and the screen itself, which starts again, unless FLAG_ACTIVITY_SINGLE_TOP), and
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings it forward; a screen brought forward gets the intent in onNewIntent.
     */
    private void launch(Intent intent) {
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("  could not open " + intent.getComponent().getClassName() + ": " + e);
            return;
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        ActivityController<? extends Activity> running = null;
        for (ActivityController<? extends Activity> controller : stack) {
            if (running == null && controller.get().getClass() == screen && !controller.get().isFinishing()
                    && (clearTop || (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0)) {
                running = controller;
            }
        }
        ActivityController<? extends Activity> former = stack.peek();
        if (former != null) {
            former.pause();
        }
        if (running != null && clearTop) {
            while (stack.peek() != running) {
                close(stack.pop(), former);
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) == 0) {
                close(stack.pop(), former);
                running = null;
            }
        } else if (running != null) {
            stack.remove(running);
            stack.push(running);
        }
        if (former != null && former != running && stack.contains(former)) {
            former.stop();
        }
        if (running != null) {
            running.newIntent(intent);
            if (running != former) {
                running.restart();
            }
            running.resume();
            return;
        }
        try {
            stack.push(Robolectric.buildActivity(screen, intent).setup());
        } catch (RuntimeException e) {
            System.out.println("  could not open " + intent.getComponent().getClassName() + ": " + e);
            // The screen failed to open: the one under it comes back.
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
        }
    }

    /** A screen that another one's start closes: it finishes and is destroyed (stopped first if it was on top). */
    private static void close(ActivityController<? extends Activity> screen, ActivityController<? extends Activity> top) {
        screen.get().finish();
        if (screen == top) {
            screen.stop();
        }
        screen.destroy();
    }

    /**
     * Android's activity manager: an explicit intent (with the extras KEY=VALUE, int:N / bool:true for other types,
     * and data=URI) starts the screen that the manifest declares under that name (the full name, or the last part).
     */
    private void open(String[] words) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String declared = null;
        for (ActivityInfo activity : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (activity.name.equals(words[0]) || activity.name.endsWith("." + words[0])) {
                declared = activity.name;
            }
        }
        if (declared == null) {
            System.out.println("  Android finds no screen " + words[0] + " in the manifest (ActivityNotFoundException)");
            return;
        }
        Intent intent = new Intent().setClassName(app, declared).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int i = 1; i < words.length; i++) {
            int at = words[i].indexOf('=');
            String key = words[i].substring(0, Math.max(0, at)), value = words[i].substring(at + 1);
            if (key.equals("data")) {
                intent.setData(Uri.parse(value));
            } else if (value.startsWith("int:")) {
                intent.putExtra(key, Integer.parseInt(value.substring(4)));
            } else if (value.startsWith("bool:")) {
                intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
            } else {
                intent.putExtra(key, value);
            }
        }
        launch(intent);
    }

    /**
     * The phone's network goes down or comes back: Android's connectivity state, the network callbacks the app
     * registered (lost, available) and the connectivity broadcast.
     */
    private void network(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (on == (manager.getActiveNetworkInfo() != null)) {
            System.out.println("  the network is already " + (on ? "on" : "off"));
            return;
        }
        Network network = manager.getActiveNetwork();
        if (on) {
            shadowOf(manager).setActiveNetworkInfo(offNetwork);
            network = manager.getActiveNetwork();
        } else {
            offNetwork = manager.getActiveNetworkInfo();
            shadowOf(manager).setActiveNetworkInfo(null);
        }
        shadowOf(manager).setDefaultNetworkActive(on);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(manager).getNetworkCallbacks())) {
            if (on) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on));
    }

    /**
     * The phone's location switch: the location providers go off or on, Android tells the listeners the app
     * registered and sends the providers-changed and mode-changed broadcasts.
     */
    private void gps(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(on);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, on);
            app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION)
                    .putExtra(LocationManager.EXTRA_PROVIDER_NAME, provider).putExtra(LocationManager.EXTRA_PROVIDER_ENABLED, on));
        }
        app.sendBroadcast(new Intent(LocationManager.MODE_CHANGED_ACTION).putExtra(LocationManager.EXTRA_LOCATION_ENABLED, on));
    }

    /**
     * A Bluetooth headset connects to the phone or goes: the adapter is on, its headset profile is connected or not, and
     * Android's headset connection-state broadcast goes out when that state changed.
     */
    private void bluetooth(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        int before = adapter.getProfileConnectionState(BluetoothProfile.HEADSET);
        int state = on ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.HEADSET, state);
        if (state != before) {
            app.sendBroadcast(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                    .putExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, before).putExtra(BluetoothProfile.EXTRA_STATE, state)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice("00:11:22:33:44:55")));
        }
    }

    /** The phone's battery: Android's sticky battery broadcast with the level (of 100) and whether it charges. */
    private void battery(int level, boolean charging) {
        Application app = RuntimeEnvironment.getApplication();
        BatteryManager manager = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level);
        shadowOf(manager).setIsCharging(charging);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_STATUS, charging ? BatteryManager.BATTERY_STATUS_CHARGING
                        : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, charging ? BatteryManager.BATTERY_PLUGGED_AC : 0));
    }

    /**
     * The camera and its decoder (the device that isn't here): a code with this text is read by the scanner that
     * shows on the screen, which hands it to the listener the app gave it. The camera runs only with the permission.
     */
    private void scan(String text) {
        ScannerView scanner = stack.isEmpty() ? null : findScanner(root());
        if (scanner == null || scanner.scanListener == null) {
            System.out.println("  no scanner is reading on the screen");
        } else if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            System.out.println("  the camera is not allowed");
        } else {
            scanner.scanListener.onScanResult(new ScanResult(text));
        }
    }

    private static ScannerView findScanner(View view) {
        if (view instanceof ScannerView && view.isShown()) {
            return (ScannerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ScannerView found = findScanner(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dialog that shows on top: the latest shown that still shows, of the screen on top or of no screen. */
    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && (!(owner instanceof Activity) || !stack.isEmpty() && owner == stack.peek().get())) {
                return shown.get(i);
            }
        }
        return null;
    }

    /**
     * A tap on a link inside a text (a clickable span whose text is KEY): the finger goes down and up on the span, and
     * the text's movement method follows it, as on the phone. False when no text shows such a link.
     */
    private static boolean tapLink(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned && ((TextView) view).getLayout() != null) {
            TextView text = (TextView) view;
            Spanned spanned = (Spanned) text.getText();
            for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                int start = spanned.getSpanStart(span), end = spanned.getSpanEnd(span);
                if (!key.contentEquals(spanned.subSequence(start, end))) {
                    continue;
                }
                Layout layout = text.getLayout();
                int line = layout.getLineForOffset(start);
                float right = layout.getLineForOffset(end) == line ? layout.getPrimaryHorizontal(end) : layout.getLineRight(line);
                int[] at = new int[2];
                text.getLocationInWindow(at);
                float x = at[0] + text.getTotalPaddingLeft() - text.getScrollX() + (layout.getPrimaryHorizontal(start) + right) / 2;
                float y = at[1] + text.getTotalPaddingTop() - text.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
                long now = SystemClock.uptimeMillis();
                text.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                text.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return true;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapLink(((ViewGroup) view).getChildAt(i), key)) {
                return true;
            }
        }
        return false;
    }

    private View root() {
        return stack.peek().get().getWindow().getDecorView();
    }

    private View find(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() != View.NO_ID && key.equals(idName(view))) {
            return view;
        }
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void show() {
        if (stack.isEmpty()) {
            System.out.println("  no screen is open");
            return;
        }
        System.out.println("  screen: " + stack.peek().get().getClass().getName());
        Dialog dialog = topDialog();
        if (dialog != null) {
            System.out.println("  dialog:" + texts(dialog.getWindow().getDecorView()));
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("  shows:" + texts(root()));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A control's state shows as the phone shows it: highlighted (selected), checked, greyed out (disabled).
        String state = (view.isSelected() ? " selected" : "") + (view instanceof CompoundButton && ((CompoundButton) view).isChecked()
                ? " checked" : "") + (view.isEnabled() ? "" : " disabled");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() != View.NO_ID ? idName(view) : "";
            out.append(view instanceof Button ? " [" : " \"").append(((TextView) view).getText())
                    .append(view instanceof Button ? "]" : "\"").append(id.isEmpty() ? "" : "(" + id + ")").append(state);
        } else if (view.isClickable() && view.getId() != View.NO_ID && !(view instanceof ViewGroup)) {
            out.append(" [(").append(idName(view)).append(")]").append(state);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
