/*
 * Keeps a foreground service alive that tracks the device's location and reports it to a server,
 * either as JSON POSTs through RemoteRequest or as messages on a gRPC bidirectional stream,
 * depending on AppPreferences.getUseGrpc(). Control enters in three ways. onStartCommand starts
 * the LocationTracker. The tracker's onStarted callback begins fixed-delay ticks that post to
 * ServiceHandler. Each onLocation fix is sent right away. While the trip status is 6, fixes are
 * first saved in LocationRepository and sent after the save completes. Replies from onResponse or
 * the stream funnel into handleTripUpdate(String), which fills TripState and the path lists. A
 * battery receiver plays a warning sound and reports a low level once per trip.
 */
package app.location;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.renlaro.driver.R;
import com.renlaro.driver.UpdateLocationResBody;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

/**
 * Receives tracker callbacks through onStarted and onLocation, and HTTP replies through
 * onResponse, because it is registered as the ResponseListener on each RemoteRequest it creates.
 */
public class LocationService extends Service implements ResponseListener, LocationTracker.LocationCallback {
    /**
     * Set at the end of onCreate, so getInstance returns null until a service has been created.
     */
    private static LocationService instance;
    /**
     * The latest non-null fix passed to handleLocation. updateDistance reads it to move
     * lastLocation forward.
     */
    public static Location currentLocation;
    private ServiceHandler handler;
    private LocationTracker locationTracker;
    private ScheduledExecutorService executor;
    /**
     * Guards startScheduledUpdates and stopExecutor, so at most one executor is running and
     * stopping twice is harmless.
     */
    private boolean isUpdating;
    private TaskQueue taskQueue = new TaskQueue();
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_BATTERY_CHANGED is sticky, so registering this receiver in onCreate delivers
            // the current level at once, and later changes arrive as they happen.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level < 0 || scale <= 0) return;
            // Percentage from level and scale. For example, level 14 with scale 100 gives 14,
            // which is under the 15 threshold. A missing extra reads as -1 and is rejected by the
            // check above.
            int battPct = (int) ((level * 100) / scale);
            if (battPct < 15 && !isCharging(LocationService.this)) {
                playChargerSound();
                // The report goes out only while the saved flag is false and a trip exists.
                // handleWaitingStatus sets the flag when the type-76 reply succeeds, so later low
                // readings only sound the alarm.
                if (!AppPreferences.getIsBaterrySaved()) {
                    if (AppPreferences.getIsHaveTrip()) {
                        sendBatteryStatus(battPct);
                    }
                }
            } else {
                // At or above 15 percent, or while charging, any alarm that is playing is stopped.
                stopChargerSound();
            }
        }
    };

    private SoundPool soundPool;
    private int chargerSoundId;
    private int tripStartSoundId;
    private boolean soundLoaded;
    private boolean chargerPlaying;
    /**
     * A private copy of the last accepted fix, made in updateLastLocation. It is the start point
     * for both bearing and distance. It stays null until the first send, so the first bearing is
     * 0.
     */
    Location lastLocation;
    /**
     * Kept so that the stop action can call stopSelf with the id of the command that asked for it.
     */
    private int startId;
    /**
     * Alternates on each status-4 fix in onLocation: true after the trip sound plays, false after
     * restartTripSound reloads it.
     */
    private boolean tripStarted = false;
    /**
     * Set by each handler tick in status 6 and by each gRPC fix. TripLocationCallback clears it
     * when it sends the stored batch, so at most one batch goes out per setting.
     */
    boolean routeUpdated = false;
    /**
     * Set by the stream observer when the stream fails or completes. sendTripLocation clears it
     * and opens a new stream once the channel is not READY.
     */
    static boolean chargingNotified;

    /**
     * Reused lists. handleTripUpdate clears and refills them in place, and TripState holds a
     * reference to the same list objects.
     */
    List<double[]> estimatedPath = new ArrayList<>();
    List<double[]> providerPath = new ArrayList<>();
    /**
     * Stream id returned by SoundPool.play for the charger alarm, which stopChargerSound needs in
     * order to stop it.
     */
    private static int soundStreamId;
    /**
     * True after the waiting-trip broadcast has been sent. handleTripUpdate resets it when a reply
     * has no true is_waiting_trip, so the next true sends it again.
     */
    public Boolean waitingTripBroadcast = false;
    public Boolean tripBroadcastSent = false;
    AppPreferences appPreferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Enters the foreground with the persistent notification before any other setup. The id is
        // nonzero, as startForeground requires.
        startForeground(2682, buildNotification(getResources().getString(R.string.app_name)));
        locationTracker = new LocationTracker(this);
        // The callback must be set before start(), or onStarted and onLocation would have no
        // receiver.
        locationTracker.setCallback(this);
        appPreferences = AppPreferences.init(this);

        // Unregistered in onDestroy. The two calls must stay paired, or unregisterReceiver throws.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        initSounds();

        // A Handler built on the thread that runs onCreate, the main thread. Executor ticks and
        // stream replies are posted here so their work runs on that thread.
        handler = new ServiceHandler(this);

        if (AppPreferences.getUseGrpc()) {
            // The stream setting, when given, takes the channel to <host:port> in plaintext.
            String grpcServer = System.getProperty("driver.grpc");
            ManagedChannelBuilder<?> channel = ManagedChannelBuilder.forTarget(grpcServer != null ? grpcServer : "tracking.example");
            // Without the property, the built-in target is reached with transport security. The
            // stub below shares this channel, and stopExecutor shuts the channel down.
            decodeState = (grpcServer != null ? channel.usePlaintext() : channel.useTransportSecurity()).build();
            specialDay = LocationGrpc.newStub(decodeState);
        }
        // Assigned last, so getInstance only exposes a service whose tracker, handler and channel
        // already exist.
        instance = this;
    }

    static ManagedChannel decodeState;
    private static LocationGrpc.LocationStub specialDay;
    private static boolean forwardDecode = true;
    private static char[] decodeTable = {};
    private static int decodeKey = 91; private static boolean reverseDecode = true;

    public static LocationService getInstance() {
        return instance;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        if (intent != null) {
            String action = intent.getAction();
            // The first two tests reduce to the action equalling the stop action that the
            // notification's stop button sends.
            if (action != null && !action.equals("com.com.renlaro.action.startforeground")
                    && action.equals("com.com.renlaro.action.stopforeground")) {
                stopForeground(true);
                stopSelf(this.startId);
            }
        }
        // Tracking is requested on every start command, including the one carrying the stop
        // action. A sticky restart delivers a null intent and still reaches this call.
        requestLocationUpdatesIfPermitted();
        // START_STICKY asks the system to recreate the service after it is killed, which is why
        // the intent above may be null.
        return START_STICKY;
    }

    private void requestLocationUpdatesIfPermitted() {
        // Either coarse or fine location access is enough to start tracking.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationTracker.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The executor stops before the tracker and the queue, so no new tick is posted while
        // tracking winds down.
        stopExecutor();
        locationTracker.stop();
        taskQueue.tasks.clear();
        unregisterReceiver(batteryReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onStarted() {
        // Called by the tracker once it is running. The periodic ticks start only from here, never
        // from onCreate.
        startScheduledUpdates();
    }

    private void startScheduledUpdates() {
        if (isUpdating) return;
        // The executor thread only posts an empty Message. All sending happens in
        // ServiceHandler.handleMessage on the handler's thread.
        Runnable periodicUpdate = () -> {
            Message msg = handler.obtainMessage();
            handler.sendMessage(msg);
        };

        // scheduleWithFixedDelay starts with no delay and waits the configured number of seconds
        // after each tick ends. gRPC mode uses its own interval and also opens the stream.
        executor = Executors.newSingleThreadScheduledExecutor();
        if (AppPreferences.getUseGrpc()) {
            executor.scheduleWithFixedDelay(periodicUpdate, 0, AppPreferences.getProviderLocationGrpcUpdateTime(), TimeUnit.SECONDS);
            scheduleRouteCheck();
        } else {
            executor.scheduleWithFixedDelay(periodicUpdate, 0, AppPreferences.getProviderLocationUpdateTime(), TimeUnit.SECONDS);
        }

        isUpdating = true;
    }

    private void stopExecutor() {
        if (!isUpdating) return;
        // Lets a running tick finish, waits up to 60 seconds, then forces shutdown and waits up to
        // 60 more. The caller can be blocked for as long as two minutes.
        executor.shutdown();
        try {
            if (!executor.awaitTermination(60, TimeUnit.SECONDS)) {
                executor.shutdownNow();
                executor.awaitTermination(60, TimeUnit.SECONDS);
            }
            if (AppPreferences.getUseGrpc()) {
                // The channel is shut down only in gRPC mode and only when it was built in
                // onCreate.
                if (decodeState != null) decodeState.shutdown();
            }
        } catch (InterruptedException ie) {
            executor.shutdownNow();
            // Restores the interrupt flag that awaitTermination cleared, so callers can still see
            // it.
            Thread.currentThread().interrupt();
        }
        // Reset even after an interrupt, so a later startScheduledUpdates can build a fresh
        // executor.
        isUpdating = false;
    }

    /**
     * Request side of the current gRPC stream. scheduleRouteCheck replaces it each time it opens a
     * new stream.
     */
    static StreamObserver<RequestMarshaller> requestMarshaller;

    /**
     * Static nested class holding an explicit reference to the service, which runs each periodic
     * tick.
     */
    static final class ServiceHandler extends Handler {
        private LocationService service;

        ServiceHandler(LocationService service) {
            this.service = service;
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // In status 6 a tick sends no fix itself. It marks a route update as pending and, in
            // gRPC mode while online, sends a message with its location cleared on the stream.
            if (isWaitingForTrip()) {
                service.routeUpdated = true;
                if (AppPreferences.getUseGrpc() && CurrencyUtils.isOnline(service)) {
                    RequestMarshaller.Builder marshaller = RequestMarshaller.newBuilder();
                    marshaller.clearLocation();
                    requestMarshaller.onNext((RequestMarshaller) marshaller.build());
                }
            } else {
                LocationService instance = this.service;
                // Chooses the fresher of the tracker's last fix and its best cached fix. A larger
                // age means older. If either is null, locationAgeMillis throws, the exception is
                // swallowed, and the tracker's fix is kept.
                Location location = instance.locationTracker.getLastLocation();
                Location cached = instance.locationTracker.getBestLastKnownLocation();
                try {
                    if (locationAgeMillis(location) > locationAgeMillis(cached)) location = cached;
                } catch (RuntimeException runtimeException) {}
                // A null location passes this check, because isMockLocation returns false when the
                // call throws. Both senders then return at once on null.
                if (!isMockLocation(location)) {
                    if (AppPreferences.getUseGrpc()) {
                        instance.sendTripLocation(location);
                    } else instance.sendLocationUpdate(location);
                }
            }
        }
    }

    @Override
    public final void onResponse(String content, int type) {
        if (TextUtils.isEmpty(content)) return;
        switch (type) {
            // Type 10 is the location-post reply, 12 is a reply whose success opens the main
            // screen, and 76 is the battery-report reply. Other types are ignored.
            case 10 -> handleTripUpdate(content);
            case 12 -> {
                try {
                    if (new JSONObject(content).getBoolean("success")) {
                        openMainActivity();
                    }
                } catch (JSONException ignored) {}
            }
            case 76 -> handleWaitingStatus(content);
        }
    }

    private void sendLocationUpdate(Location location) {
        if (location == null) return;
        JSONObject body = new JSONObject();
        // Android reports speed in metres per second. Multiplying by 3.6 gives km/h, so 10 m/s
        // becomes 36 km/h. It is 0 when the fix has no speed.
        float speed = location.hasSpeed() ? location.getSpeed() * 3.6f : 0.0f;
        try {
            // Bearing is taken before lastLocation is updated below, so it points from the
            // previous fix to this one.
            float bearing = bearingBetween(lastLocation, location);
            body.put("provider_id", AppPreferences.getProviderId());
            body.put("token", AppPreferences.getToken());
            body.put("latitude", String.valueOf(location.getLatitude()));
            body.put("longitude", String.valueOf(location.getLongitude()));
            body.put("bearing", bearing);
            body.put("cancellation_score", AppPreferences.getCancellationToken());
            // Without a trip, trip_id is an empty string and location_unique_id is 0.
            body.put("trip_id", AppPreferences.getIsHaveTrip() ? AppPreferences.getTripId() : "");
            body.put("app_version", getAppVersion());
            body.put("speed", speed);
            body.put("location_unique_id", AppPreferences.getIsHaveTrip() ? AppPreferences.getUniqueIdForLocation() : 0);
            // accumulate on a key not yet present acts like put. These keys are new, so each holds
            // a single value.
            body.accumulate("device_id", getAndroidId());
            body.accumulate("is_slow_memory", AppPreferences.getIsSlowMemory());
            body.accumulate("other_permission_asked", AppPreferences.getOtherPermissionAsked());
            body.accumulate("other_permission_enabled", AppPreferences.getOtherPermissionEnabled());
            body.accumulate("device_detail", getDeviceDetail());

            // Three outcomes. Online and not in status 6, the fix is posted now. In status 6 it is
            // saved first, whether or not the device is online. Offline outside status 6, nothing
            // is sent and lastLocation is left unchanged.
            if (CurrencyUtils.isOnline(this) && !isWaitingForTrip()) {
                updateLastLocation(location);
                JSONArray locationArray = new JSONArray();
                JSONArray locationCoordinate = new JSONArray();
                try {
                    locationCoordinate.put(location.getLatitude());
                    locationCoordinate.put(location.getLongitude());
                    // Each entry is [latitude, longitude, wall-clock milliseconds]. Only the
                    // current fix is sent here.
                    locationCoordinate.put(System.currentTimeMillis());
                    locationArray.put(locationCoordinate);
                    body.put("location", locationArray);
                    // The reply returns through onResponse with type 10 and is parsed in
                    // handleTripUpdate(String).
                    new RemoteRequest(this, decodeString(null, new byte[]{}, ExpandableListView.getPackedPositionType(0L) + 127, null).intern(), body, 10, this, "POST");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

            } else if (isWaitingForTrip()) {
                // Without a stored trip id nothing is saved or sent.
                if (TextUtils.isEmpty(AppPreferences.getTripId())) return;
                // Stores the location first and posts once the repository has saved it.
                final class PendingLocationCallback implements Releasable, PlacesListener {
                    @Override
                    public void onComplete() {
                        // Once the save completes, the stored points are loaded. Posting is left
                        // to onLocations.
                        LocationRepository.getInstance(LocationService.this).loadLocations(this);
                    }

                    @Override
                    public void onLocations(List<PathPoint> points) {
                        updateLastLocation(location);
                        new RemoteRequest(LocationService.this, decodeString(null, new byte[]{}, ExpandableListView.getPackedPositionType(0L) + 127, null).intern(), body, 10, LocationService.this, "POST");
                    }
                }
                // Saved under the current unique id. handleTripUpdate removes points with the id
                // the server echoes and then increments the counter.
                LocationRepository.getInstance(this).save(location.getLatitude(), location.getLongitude(), AppPreferences.getUniqueIdForLocation(), new PendingLocationCallback());
            }
        } catch (JSONException ex) {
        }
    }

    private void sendTripLocation(Location location) {
        if (location == null) return;
        float speed = location.hasSpeed() ? location.getSpeed() * 3.6f : 0;
        float read1 = bearingBetween(lastLocation, location);

        try {
            boolean online = CurrencyUtils.isOnline(this);
            if (online) {
                // Reopen the stream when the channel dropped and a reconnect is pending.
                if (!decodeState.getState(true).toString().equals("READY") && chargingNotified) {
                    chargingNotified = false;
                    scheduleRouteCheck();
                }
            }
            if (CurrencyUtils.isOnline(this) && !isWaitingForTrip()) {
                updateLastLocation(location);
                try {
                    float finalRead1 = read1;
                    float finalSpeed = speed;
                    RequestMarshaller.Builder marshaller = RequestMarshaller.newBuilder();
                    // Outside status 6, each message carries one point, the current fix.
                    marshaller.setLocation((RequestBody) RequestBody.newBuilder().setProviderId(AppPreferences.getProviderId())
                            .setToken(AppPreferences.getToken())
                            .setPosition((Coordinate) Coordinate.newBuilder().setLatitude(location.getLatitude())
                                    .setLongitude(location.getLongitude()).build())
                            .setBearing(finalRead1)
                            .setCancellationScore(AppPreferences.getCancellationToken())
                            .setTripId(AppPreferences.getIsHaveTrip() ? AppPreferences.getTripId() : "")
                            .setLocationUniqueId(AppPreferences.getIsHaveTrip() ? AppPreferences.getUniqueIdForLocation() : 0)
                            .setAppVersion(getAppVersion())
                            .setSpeed(finalSpeed)
                            .addPoints((PathPoint) PathPoint.newBuilder().setLatitude(location.getLatitude())
                                    .setLongitude(location.getLongitude()).build()
                            ).build());
                    // Sent on whichever stream scheduleRouteCheck opened most recently. Replies
                    // arrive in its observer, not here.
                    requestMarshaller.onNext((RequestMarshaller) marshaller.build());
                } catch (Exception e) {
                    // Any failure is rethrown, and the surrounding catch swallows it during this
                    // call, so a failed fix is dropped silently.
                    throw new RuntimeException(e);
                }
            } else if (isWaitingForTrip()) {
                if (TextUtils.isEmpty(AppPreferences.getTripId())) return;
                float finalRead = read1;
                float finalSpeed1 = speed;
                // Stores the location, then sends the stored path once a route update is pending.
                final class TripLocationCallback implements Releasable, PlacesListener {
                    @Override
                    public void onComplete() {
                        LocationRepository.getInstance(LocationService.this).loadLocations(this);
                    }

                    @Override
                    public void onLocations(List<PathPoint> list) {
                        // With a previous fix, the move is added to the trip distance.
                        // updateDistance itself then moves lastLocation forward.
                        if (lastLocation != null) {
                            updateDistance((float) lastLocation.getLatitude(), (float) lastLocation.getLongitude(),
                                    (float) location.getLatitude(), (float) location.getLongitude());
                        } else {
                            updateLastLocation(location);
                        }
                        // The stored batch is sent only when a route update is pending, the device
                        // is online and the repository returned at least one point. The flag is
                        // cleared first, so later saves wait for the next setting.
                        if (routeUpdated && CurrencyUtils.isOnline(LocationService.this) && list.size() > 0) {
                            routeUpdated = false;
                            try {
                                RequestMarshaller.Builder marshaller = RequestMarshaller.newBuilder();
                                RequestBody.Builder body = RequestBody.newBuilder().setProviderId(AppPreferences.getProviderId())
                                        .setToken(AppPreferences.getToken())
                                        .setPosition((Coordinate) Coordinate.newBuilder().setLatitude(location.getLatitude())
                                                .setLongitude(location.getLongitude()).build())
                                        .setBearing(finalRead)
                                        .setCancellationScore(AppPreferences.getCancellationToken())
                                        .setTripId(AppPreferences.getIsHaveTrip() ? AppPreferences.getTripId() : "")
                                        .setAppVersion(getAppVersion())
                                        .setSpeed(finalSpeed1);
                                // Unlike the single-fix message, this one carries every stored
                                // point through addAllPoints.
                                int locationUniqueId = AppPreferences.getIsHaveTrip() ? AppPreferences.getUniqueIdForLocation() : 0;
                                marshaller.setLocation((RequestBody) body.setLocationUniqueId(locationUniqueId)
                                        .addAllPoints(list).build());
                                requestMarshaller.onNext((RequestMarshaller) marshaller.build());
                            } catch (Exception e) {
                                // This runs inside the repository callback, so the exception is
                                // not caught by the catch in sendTripLocation.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
                LocationRepository.getInstance(this).save(location.getLatitude(), location.getLongitude(), AppPreferences.getUniqueIdForLocation(), new TripLocationCallback());
            }
        } catch (Exception ignored) {
        }
    }

    private void scheduleRouteCheck() {
        try {
            // One observer per stream. Its callbacks run on gRPC threads, so replies are handed to
            // the handler.
            StreamObserver<LocationResponse> responseObserver = new StreamObserver<LocationResponse>() {
                @Override
                public void onNext(LocationResponse response) {
                    if (response.hasBody()) {
                        // Only replies that carry a body are handled. They go through the same
                        // conversion to JSON as HTTP replies.
                        handler.post(() -> handleTripUpdate(response.getBody()));
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // The stream is finished after an error, so the flag asks the next
                    // sendTripLocation to reopen it.
                    chargingNotified = true;
                }

                @Override
                public void onCompleted() {
                    chargingNotified = true;
                }
            };
            AbstractStub<?> stub = specialDay;
            // Opens a bidirectional call for the UpdateLocation method on the stub's channel and
            // call options. The returned request observer is stored for all senders. Failures,
            // including a missing stub, are swallowed.
            requestMarshaller = ClientCalls.asyncBidiStreamingCall(stub.getChannel().newCall(LocationGrpc.getUpdateLocationMethod(), stub.getCallOptions()), responseObserver);
        } catch (Exception ignored) {}
    }

    @Override
    public final void onLocation(Location location) {
        // Each fix is sent right away, in addition to the periodic ticks.
        handleLocation(location);

        // In status 4 the trip sound plays on one fix and is stopped and reloaded on the next, so
        // it sounds on every other fix.
        if (TripState.getInstance().status == 4) {
            if (!tripStarted) {
                playTripSound();
            } else {
                restartTripSound();
            }
        }
    }

    final void openMainActivity() {
        Intent main = new Intent(this, LocationActivity.class);
        // NEW_TASK is required to start an activity from a service context. CLEAR_TOP reuses an
        // existing LocationActivity and removes activities above it.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(main);
    }

    private Notification buildNotification(String text) {
        String CHANNEL_ID = "channel_01";
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From API 26 a notification needs a channel. Creating a channel whose id already exists
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Location update", NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        Intent notificationIntent = new Intent(getApplicationContext(), LocationActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(LocationActivity.class);
        stackBuilder.addNextIntent(notificationIntent);
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must state whether it is mutable, so FLAG_IMMUTABLE is
        // added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The stop button sends this action back to onStartCommand, which leaves the foreground
        // and stops the service.
        Intent stopIntent = new Intent(this, LocationService.class).setAction("com.com.renlaro.action.stopforeground");
        Notification.Builder notification = new Notification.Builder(this);
        notification.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(text)
                .setContentText(getResources().getString(R.string.noti_content_text))
                .setContentIntent(pendingIntent)
                .addAction(0, getString(R.string.noti_stop), PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE));
        if (Build.VERSION.SDK_INT >= 26) {
            notification.setChannelId(CHANNEL_ID);
        }
        notification.setAutoCancel(false);
        return notification.build();
    }

    private void handleLocation(Location location) {
        if (location == null) return;
        // Stored before the mock check, so currentLocation can hold a mock fix even though it is
        // not sent.
        LocationService.currentLocation = location;
        if (!isMockLocation(location)) {
            if (!AppPreferences.getUseGrpc()) {
                sendLocationUpdate(currentLocation);
                return;
            }
            // In gRPC mode every real fix marks a route update as pending. In status 6 this lets
            // the saved batch go out.
            routeUpdated = true;
            sendTripLocation(currentLocation);
        }
    }

    // True while on a trip whose status is 6.
    static boolean isWaitingForTrip() {
        TripState tripState = TripState.getInstance();
        return AppPreferences.getIsHaveTrip() && tripState.status == 6;
    }

    private String getAppVersion() {
        // Stays null if the package lookup fails. A null put into a JSONObject leaves the
        // app_version key out of the body.
        String version = null;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {

        }
        return version;
    }

    /**
     * Calculates bearing between last and new locations
     * @param lastLocation last received location
     * @param currentLocation new received location
     * @return bearing in degrees, or 0 when either location is missing
     * */
    private static float bearingBetween(Location lastLocation, Location currentLocation) {
        if (lastLocation == null) return 0;
        if (currentLocation == null) return 0;
        return lastLocation.bearingTo(currentLocation);
    }

    /** A reply on the location stream: handled as the code-10 reply that it carries. */
    private void handleTripUpdate(UpdateLocationResBody body) {
        try {
            // Rebuilds the stream reply in the JSON shape of the HTTP type-10 reply, so one parser
            // serves both paths. location_unique_id is written as a string, as the parser reads it
            // with optString.
            JSONObject reply = new JSONObject().put("success", true).put("is_waiting_trip", body.getIsWaitingTrip())
                    .put("location_unique_id", String.valueOf(body.getLocationUniqueId())).put("total_distance", body.getTotalDistance())
                    .put("total_time", body.getTotalTime()).put("stop_status", body.getStopStatus()).put("is_stop_reached", body.getIsStopReached());
            // Path keys are added only when they have points, so an empty path leaves the previous
            // path drawn.
            if (body.getEstimatedPathCount() > 0) {
                reply.put("estimated_path", pathArray(body.getEstimatedPathList()));
            }
            if (body.getProviderToUserPathCount() > 0) {
                reply.put("provider_to_user_path", pathArray(body.getProviderToUserPathList()));
            }
            // Resolves to the String overload, because reply.toString() is a String.
            handleTripUpdate(reply.toString());
        } catch (JSONException ignored) {
        }
    }

    private static JSONArray pathArray(List<PathPoint> points) throws JSONException {
        JSONArray path = new JSONArray();
        // Each point becomes [latitude, longitude], in list order. For example, two points give
        // [[lat1,lng1],[lat2,lng2]].
        for (PathPoint point : points) {
            path.put(new JSONArray().put(point.getLatitude()).put(point.getLongitude()));
        }
        return path;
    }

    private void handleTripUpdate(String content) {
        if (TextUtils.isEmpty(content)) return;
        try {
            JSONObject jsonObject = new JSONObject(content);
            boolean isWaitingForTrip = jsonObject.has("is_waiting_trip");
            // A missing key counts as false.
            if (isWaitingForTrip && jsonObject.getBoolean("is_waiting_trip")) {
                try {
                    // Broadcasts once per waiting period and closes the waiting dialog if it is
                    // showing. Runtime errors here are ignored, so parsing continues.
                    if (!waitingTripBroadcast) {
                        waitingTripBroadcast = true;
                        sendBroadcast(new Intent(this, TripReceiver.class)
                                .setAction(decodeString(null, new byte[]{}, getResources().getString(R.string.user_picked_txt).substring(19, 20).codePointAt(0) + 95, null).intern()));
                        if (WaitingDialog.getInstance().isShowing()) {
                            WaitingDialog.getInstance().dismiss();
                        }
                    }
                } catch (RuntimeException ignored) {
                }
            } else {
                // Any reply without a true is_waiting_trip re-arms the broadcast.
                this.waitingTripBroadcast = false;
            }

            // A missing success key throws, and the outer catch returns, so nothing below runs.
            // The waiting-trip broadcast above may already have been sent.
            boolean success = jsonObject.getBoolean("success");
            if (!success) return;

            if (AppPreferences.getIsHaveTrip()) {
                // Removes the stored points the server acknowledged, with "0" when the key is
                // absent. The counter then advances, so new points are saved under the next id.
                String locationUniqueIdText = jsonObject.optString("location_unique_id", "0");
                LocationRepository.getInstance(this).remove(locationUniqueIdText, new Releasable() {
                    @Override
                    public void onComplete() {
                    }
                });
                AppPreferences.setUniqueIdForLocation(AppPreferences.getUniqueIdForLocation() + 1);
            }

            TripState tripState = TripState.getInstance();
            // optDouble gives NaN when the key is missing, and optInt gives 0, so a reply without
            // totals overwrites the trip totals with these values.
            tripState.totalDistance = jsonObject.optDouble("total_distance");
            jsonObject.optDouble("line_distance");
            tripState.totalTime = jsonObject.optInt("total_time");
            if (jsonObject.has("stop_status")) {
                tripState.stopStatus = jsonObject.getInt("stop_status");
            }
            if (jsonObject.has("is_stop_reached")) {
                tripState.stopReached = jsonObject.getBoolean("is_stop_reached");
            }

            // Status 6 reads only estimated_path, and any other status reads only
            // provider_to_user_path. The status is read fresh from TripState for each block.
            if (isWaitingForTrip()) {
                if (jsonObject.has("estimated_path")) {
                    estimatedPath.clear();
                    JSONArray estimatedPathArray = jsonObject.getJSONArray("estimated_path");
                    for (int i = 0; i < estimatedPathArray.length(); i++) {
                        JSONArray arr = estimatedPathArray.getJSONArray(i);
                        // Each entry must be an array of at least two numbers. A shorter or
                        // malformed entry throws and ends the update, leaving the list partly
                        // filled.
                        double[] coords = new double[]{arr.getDouble(0), arr.getDouble(1)};
                        estimatedPath.add(coords);
                    }
                    // Assigns the same list object, so TripState sees the next refill in place.
                    tripState.estimatedPath = estimatedPath;
                    if (TripScreen.getInstance() != null) {
                        TripScreen.getInstance().drawEstimatedPath();
                        TripScreen.getInstance().refreshMap();
                    }
                }
            }

            if (!isWaitingForTrip()) {
                if (jsonObject.has("provider_to_user_path")) {
                    providerPath.clear();
                    JSONArray estimatedPathArray = jsonObject.getJSONArray("provider_to_user_path");
                    for (int i = 0; i < estimatedPathArray.length(); i++) {
                        JSONArray arr = estimatedPathArray.getJSONArray(i);
                        double[] coords = new double[]{arr.getDouble(0), arr.getDouble(1)};
                        providerPath.add(coords);
                    }
                    tripState.providerPath = providerPath;
                    // The provider path is drawn only for statuses 2 to 4 and while a TripScreen
                    // exists. Outside that range it is stored but not drawn.
                    if (tripState.status > 1 && tripState.status <= 4 && TripScreen.getInstance() != null) {
                        TripScreen.getInstance().drawProviderPath();
                    }
                }
            }

            // Reached only when every step above succeeded.
            CurrencyUtils.onTripUpdated();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * Adds short moves (haversine distance in km) to the trip distance and
     * counts the time between them as waiting time.
     */
    final void updateDistance(float lat1, float lng1, float lat2, float lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double halfLat = dLat / 2.0;
        double sinLat = Math.sin(halfLat);
        double sinLat1 = Math.sin(halfLat);
        double cosLat1 = Math.cos(Math.toRadians(lat1));
        double cosLat2 = Math.cos(Math.toRadians(lat2));
        double halfLng = dLng / 2.0;
        // The haversine term a equals sin²(Δlat/2) + cos lat1 · cos lat2 · sin²(Δlng/2). Its two
        // sine factors are the same value.
        double a = sinLat * sinLat1 + cosLat1 * cosLat2 * Math.sin(halfLng) * Math.sin(halfLng);
        // Central angle times the Earth's radius in metres, divided by 1000, gives km. For
        // example, 0.001° of latitude gives about 0.111 km.
        double distanceKm = (float) (Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a)) * 2.0 * 6.371E06) / 1000.0F;
        // Only moves between 5 metres and 1 km count. Smaller jitter and larger jumps are not
        // added, but lastLocation still moves forward.
        if (distanceKm > 0.005 && distanceKm < 1.0) {
            AppPreferences.setTripTotalDistance(distanceKm + AppPreferences.getTripTotalDistance());
            if (TripScreen.getInstance() != null) {
                TripScreen.getInstance().updateDistance(AppPreferences.getTripTotalDistance());
            }
            // Copies the static currentLocation rather than the coordinates passed in.
            updateLastLocation(currentLocation);
            // A stored time of 0 means no earlier update, so only the timestamp is recorded, at
            // the end of this method.
            if (AppPreferences.getLastLocationUpdateTime() != 0L) {
                long currentTimeMillis = System.currentTimeMillis();
                Date now = new Date(currentTimeMillis);
                Date last = new Date(AppPreferences.getLastLocationUpdateTime());
                long elapsed = now.getTime() - last.getTime();
                // A gap of 30 seconds or more adds no time and only restarts the clock.
                if (elapsed / 1000L >= 30L) {
                    AppPreferences.setLastLocationUpdateTime(System.currentTimeMillis());
                    return;
                }
                double elapsedMinutes = elapsed / 60000.0;
                // A gap under 30 seconds is at most 0.5 minutes, so the modulo leaves it
                // unchanged. For example, 12,000 ms adds 0.2 minutes.
                double waitingTime = elapsedMinutes % 30.0 + AppPreferences.getTripTotalTime();
                AppPreferences.setTripTotalTime(waitingTime);
                AppPreferences.setLastLocationUpdateTime(System.currentTimeMillis());
                if (TripScreen.getInstance() != null) {
                    TripScreen.getInstance().updateWaitingTime();
                }
                return;
            }
            AppPreferences.setLastLocationUpdateTime(System.currentTimeMillis());
            return;
        }
        // Moves that were rejected still advance lastLocation, so the next distance is measured
        // from here.
        updateLastLocation(currentLocation);
    }

    private void updateLastLocation(Location location) {
        if (lastLocation == null) {
            // Created on first use and reused afterwards. set() copies the fields, so lastLocation
            // never shares the tracker's object.
            lastLocation = new Location("lastLocation");
        }
        lastLocation.set(location);
    }

    private void sendBatteryStatus(int batteryPct) {
        final JSONObject body = new JSONObject();
        try {
            body.accumulate("trip_id", AppPreferences.getTripId());
            body.accumulate("provider_id", AppPreferences.getProviderId());
            body.accumulate("token", AppPreferences.getToken());
            body.accumulate("batterylevel", batteryPct);

            // The reply returns through onResponse as type 76 and is handled in
            // handleWaitingStatus.
            new RemoteRequest(this, decodeString(null, new byte[]{}, getPackageName().codePointAt(8) + 12, null).intern(), body, 76, this, "POST");
        } catch (JSONException ex) {

        }
    }

    private static void handleWaitingStatus(String content) {
        try {
            // Invalid JSON or a missing success key both lead to onInvalidResponse. success false
            // leaves the saved flag false, so the next low reading reports again.
            boolean success = new JSONObject(content).getBoolean("success");
            if (success) AppPreferences.setIsBaterrySaved(true);
        } catch (JSONException ex) {
            CurrencyUtils.onInvalidResponse();
        }
    }

    private void initSounds() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build();

        // With at most one stream, only one of the two sounds plays at a time.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build();

        // The flag becomes true when any load completes, whatever its status, so it may be set
        // before the other sample is ready.
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> soundLoaded = true);
        chargerSoundId = soundPool.load(this, R.raw.charger, 1);
        tripStartSoundId = soundPool.load(this, R.raw.driver_forget_trip_start, 1);
    }

    public final void playChargerSound() {
        if (soundLoaded) {
            if (!chargerPlaying) {
                // Plays once at full volume and normal rate. The flag keeps repeated battery
                // broadcasts from restarting the alarm.
                soundStreamId = soundPool.play(chargerSoundId, 1, 1, 1, 0, 1);
                chargerPlaying = true;
            }
        }
    }

    public final void stopChargerSound() {
        if (chargerPlaying) {
            soundPool.stop(soundStreamId);
            // The sample is loaded again and its new id replaces the old one, ready for the next
            // alarm.
            chargerSoundId = soundPool.load(this, R.raw.charger, 1);
            chargerPlaying = false;
        }
    }

    public static boolean isCharging(Context context) {
        // Registering a null receiver only returns the current sticky battery intent, without
        // registering anything.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        boolean charging = false;
        if (intent != null) {
            charging = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_CHARGING;
            int chargingStatus = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            // Counts as charging when the status says so or the device is plugged in by USB or AC.
            // Other plug types count only through the status.
            charging = charging || chargingStatus == BatteryManager.BATTERY_PLUGGED_USB;
            charging = charging || chargingStatus == BatteryManager.BATTERY_PLUGGED_AC;
        }

        return charging;
    }

    private void playTripSound() {
        if (soundLoaded) {
            if (!tripStarted) {
                // The flag stays false if the sounds have not loaded, so the next status-4 fix
                // tries again.
                soundPool.play(tripStartSoundId, 1, 1, 1, 0, 1);
                tripStarted = true;
            }
        }
    }

    private void restartTripSound() {
        if (tripStarted) {
            soundPool.stop(tripStartSoundId);
            soundPool.unload(tripStartSoundId);
            // The unloaded sample is replaced with a fresh load under a new id.
            tripStartSoundId = soundPool.load(this, R.raw.driver_forget_trip_start, 1);
            tripStarted = false;
        }
    }

    private static long locationAgeMillis(Location location) {
        // Both times are nanoseconds since boot, converted to milliseconds. For example, now at
        // 500,000 ms and a fix at 498,000 ms gives an age of 2,000 ms. A null location throws
        // here.
        long currentTime = SystemClock.elapsedRealtimeNanos() / 1000000;
        long locationTime = location.getElapsedRealtimeNanos() / 1000000;
        return currentTime - locationTime;
    }

    private String getAndroidId() {
        // Sent as device_id with each HTTP location post.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }

    public static boolean isMockLocation(Location location) {
        try {
            // A null location throws inside the call and is reported as not mocked.
            return location.isFromMockProvider();
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String getDeviceDetail() {
        String moreDetail = "";
        String manufacturer = "Manufacturer: " + Build.MANUFACTURER;
        String model = ", Model: " + Build.MODEL;
        String version = ", Version: " + Build.VERSION.RELEASE;
        // Produces text such as "Manufacturer: X, Model: Y, Version: Z".
        moreDetail = manufacturer + model + version;
        return moreDetail;
    }

    private static String decodeString(int[] decodeKeys, byte[] encodedString, int noise, char[] charEncodedString) {
        // The loop index and length live in shared static fields of CipherState, so every call
        // holds its lock.
        synchronized (CipherState.LOCK) {
            char[] decodeTable = LocationService.decodeTable;
            int decodeKey = LocationService.decodeKey;
            // The flags select which array is read. With forwardDecode set, the byte array is used
            // and the other two arguments are ignored.
            if (forwardDecode) {
                char[] decoded = new char[CipherState.length = encodedString.length];
                for (CipherState.index = 0; CipherState.index < CipherState.length; CipherState.index++) {
                    // Reads the input from last to first, adds noise to each element to index the
                    // table, and subtracts decodeKey to get the output character.
                    decoded[CipherState.index] = (char) (decodeTable[encodedString[(CipherState.length - 1) - CipherState.index] + noise] - decodeKey);
                }
                return new String(decoded);
            } else if (reverseDecode) {
                char[] decoded = new char[CipherState.length = charEncodedString.length];
                for (CipherState.index = 0; CipherState.index < CipherState.length; CipherState.index++) {
                    decoded[CipherState.index] = (char) (decodeTable[charEncodedString[(CipherState.length - 1) - CipherState.index] - noise] - decodeKey);
                }
                return new String(decoded);
            } else {
                char[] decoded = new char[CipherState.length = decodeKeys.length];
                for (CipherState.index = 0; CipherState.index < CipherState.length; CipherState.index++) {
                    decoded[CipherState.index] = (char) (decodeTable[decodeKeys[(CipherState.length - 1) - CipherState.index] - noise] - decodeKey);
                }
                return new String(decoded);
            }
        }
    }

}
