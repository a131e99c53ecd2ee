/*
 * Runs client API calls and connection housekeeping on one handler thread: the public methods wrap
 * work in messages with numeric codes, and handleMessage carries them out on the looper from
 * LooperProvider. Each ClientKey maps to one ClientRecord, created on demand by getOrCreateRecord
 * and connected as needed. Every enqueued call captures the current generation, and signOut bumps
 * it, so calls on sign-in records made before a sign-out are failed rather than run. Connection
 * events go through message 18, either dispatched at once or gathered into a PendingBatch that
 * message 17 flushes after a delay. One shared instance is created by getInstance under LOCK.
 */
package app.location;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ApiManager implements android.os.Handler.Callback {
    private static final Status SIGN_IN_REQUIRED_STATUS =
            new Status(
                    4, "The user must be signed in to make this API call."
            );

    /**
     * Created on the first getInstance call and read under LOCK, so two threads racing in
     * getInstance still get the same object.
     */
    private static ApiManager instance;
    /**
     * Guards the singleton and also currentRegistry and registryClients in setRegistry and
     * clearRegistry; getLock hands the same object to other classes.
     */
    private static final Object LOCK = new Object();
    /**
     * Given to sign-in calls whose captured generation no longer matches the current one, meaning
     * signOut ran after they were enqueued.
     */
    public static final Status SIGN_OUT_STATUS =
            new Status(
                    4,
                    "Sign-out occurred while this API call was in progress."
            );

    /**
     * Starts at 1, so nextRequestId returns 1, 2, 3 and so on across all threads.
     */
    private final AtomicInteger requestIdCounter = new AtomicInteger(1);
    /**
     * Raised by signOut; each CallEnvelope keeps the value read when its call was enqueued, and
     * messages 4, 8 and 13 compare the two.
     */
    private final AtomicInteger generation = new AtomicInteger(0);
    public final Context context;
    public final Handler handler;

    public final ApiAvailability apiAvailability;

    private final AvailabilityChecker availabilityChecker;

    private long defaultDelayMs = 5000L;

    private long sessionTimeoutMs = 120000L;

    /**
     * Delay for the per-key message 12 idle checks; message 1 sets it to 10000 or 300000 ms, and
     * message 6 sets 300000 ms when the process is in the foreground.
     */
    private long retryDelayMs = 10000L;

    /**
     * A concurrent map, so getRecord and other readers may look up records from any thread while
     * the handler thread adds and removes them.
     */
    private final Map clientRecords = new ConcurrentHashMap(5, 0.75f, 1);
    private ClientRegistry currentRegistry = null;
    /**
     * Keys of currentRegistry, cleared when the registry changes and added to under LOCK.
     */
    private final Set registryClients = new ConcurrentSet();

    /**
     * Keys of records that need sign-in, added by getOrCreateRecord; message 10, posted by
     * signOut, removes and disconnects those records and then empties the set.
     */
    private final Set pendingRemovals = new ConcurrentSet();

    /**
     * Set false on automotive devices in the constructor; volatile because isMessagingEnabled may
     * read it from another thread.
     */
    private volatile boolean enableMessages = true;

    /**
     * Non-null only while a delayed batch is open: message 18 creates it and schedules message 17,
     * and flushPendingBatch sets it back to null.
     */
    private PendingBatch pendingBatch;

    private ResultDispatcher resultDispatcher;

    /**
     * Set by setPaused and cleared by message 19; while true, isAvailableForDispatch returns false
     * and unforced batches are dropped.
     */
    private boolean paused = false;

    private ApiManager(Context context, Looper looper, ApiAvailability instance) {
        this.context = context;
        handler = new CallbackHandler(looper, this);
        apiAvailability = instance;
        availabilityChecker = new AvailabilityChecker(instance);
        PackageManager pm = context.getPackageManager();
        // The automotive check is worked out once and cached in DeviceFeatures by the assignment
        // inside the condition; below API 26 it is false without asking the package manager.
        boolean isAuto = DeviceFeatures.isAutomotive == null ? DeviceFeatures.isAutomotive =
                Build.VERSION.SDK_INT >= 26 && pm.hasSystemFeature("android.hardware.type.automotive") :
                DeviceFeatures.isAutomotive;
        if (isAuto) {
            enableMessages = false;
        }
        // Message 6 registers with the foreground tracker on the handler thread rather than in the
        // constructor.
        handler.sendMessage(handler.obtainMessage(6));
    }

    /**
     * Only the first caller's context is used, and only its application context, so the singleton
     * never keeps a reference to a shorter-lived context.
     */
    public static ApiManager getInstance(final Context context) {
        ApiManager apiManager;
        synchronized (LOCK) {
            if (instance == null) {
                apiManager = new ApiManager(context.getApplicationContext(), LooperProvider.getInstance().getLooper(), ApiAvailability.getInstance());
                instance = apiManager;
            }
            apiManager = instance;
        }
        return apiManager;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Codes posted here: 3 by refreshAll, 4 by enqueueCallback and enqueueExecutable, 5 by
        // reportError, 6 by the constructor, 7 by ensureRecord, 8 by registerListener, 10 by
        // signOut, 12 by message 1 for each key, 13 by unregisterListener, 17 by message 18, and
        // 18 by scheduleConnectionEvent.
        switch (msg.what) {
            case 1: {
                boolean fastMode = (Boolean) msg.obj;
                retryDelayMs = fastMode ? 10000 : 300000;
                // Pending idle checks are removed first so each key ends up with one check at the
                // new delay; otherwise checks at the old delay would still fire.
                handler.removeMessages(12);
                for (ClientKey key : (Set<ClientKey>) clientRecords.keySet()) {
                    Handler h = handler;
                    h.sendMessageDelayed(h.obtainMessage(12, key), retryDelayMs);
                }
                break;
            }
            case 2: {
                ResultCollector collector = (ResultCollector) msg.obj;
                // A connected record answers with success and its endpoint, a record with a stored
                // failure answers with that result, and any other record keeps the collector and
                // starts connecting so it can answer later.
                for (ClientKey key : (Set<ClientKey>) collector.getKeys()) {
                    ClientRecord record = (ClientRecord) clientRecords.get(key);
                    if (record == null) {
                        collector.setResult(key, new ConnectionResult(13), null);
                        break;
                    }
                    if (record.isConnected()) {
                        collector.setResult(key, ConnectionResult.SUCCESS, record.getConnection().getEndpoint());
                        continue;
                    }
                    ConnectionResult connection = record.getLastConnectionResult();
                    if (connection != null) {
                        collector.setResult(key, connection, null);
                        continue;
                    }
                    record.addCollector(collector);
                    record.connectIfNeeded();
                }
                break;
            }
            case 3: {
                for (ClientRecord record : (Collection<ClientRecord>) clientRecords.values()) {
                    record.refresh();
                    record.connectIfNeeded();
                }
                break;
            }
            case 4:
            case 8:
            case 13: {
                // Messages 4, 8 and 13 all carry a CallEnvelope; a key with no record gets one
                // created and connected before the call is handled.
                CallEnvelope holder2 = (CallEnvelope) msg.obj;
                ClientRecord record = (ClientRecord) clientRecords.get(holder2.client.getKey());
                if (record == null) {
                    record = getOrCreateRecord(holder2.client);
                }
                // Example: a call enqueued while generation is 0 runs after signOut has raised it
                // to 1; if its record needs sign-in, the call fails with SIGN_OUT_STATUS and the
                // record disconnects. Records without sign-in ignore the generation.
                if (record.requiresSignIn() && generation.get() != holder2.generation) {
                    holder2.call.fail(SIGN_OUT_STATUS);
                    record.disconnect();
                } else {
                    record.enqueue(holder2.call);
                }
                break;
            }
            case 5: {
                // arg1 holds the instance id passed to reportError, matched against each record by
                // a linear search.
                int idx = msg.arg1;
                ConnectionResult res = (ConnectionResult) msg.obj;
                ClientRecord rec = null;
                for (ClientRecord r : (Collection<ClientRecord>) clientRecords.values()) {
                    if (r.getInstanceId() == idx) {
                        rec = r;
                        break;
                    }
                }
                if (rec != null) {
                    // Error code 13 gets a status of code 17 whose text joins the error string and
                    // the result's message; any other code gets the text from createErrorStatus.
                    if (res.errorCode == 13) {
                        String errorStr = apiAvailability.getErrorString(res.errorCode);
                        String message = res.message;
                        StringBuilder sb = new StringBuilder();
                        sb.append("Error resolution was canceled by the user, original error message: ");
                        sb.append(errorStr);
                        sb.append(": ");
                        sb.append(message);
                        Status status = new Status(17, sb.toString());
                        ClientRecord.failAll(rec, status);
                    } else {
                        Status st = createErrorStatus(ClientRecord.getKey(rec), res);
                        ClientRecord.failAll(rec, st);
                    }
                    // Leaves the switch once the record's calls have failed; the log below runs
                    // only when no record had that instance id.
                    break;
                }
                StringBuilder msgBuilder = new StringBuilder(76);
                msgBuilder.append("Could not find API instance ");
                msgBuilder.append(idx);
                msgBuilder.append(" while trying to fail enqueued calls.");
                Log.wtf("GoogleApiManager", msgBuilder.toString(), new Exception());
                break;
            }
            case 6: {
                if (context.getApplicationContext() instanceof Application) {
                    ForegroundTracker.init((Application) context.getApplicationContext());
                    ForegroundTracker tracker = ForegroundTracker.instance;
                    ConnectionStateListener listener = new ConnectionStateListener(this);
                    synchronized (ForegroundTracker.instance) {
                        tracker.listeners.add(listener);
                    }
                    ForegroundTracker foregroundTracker = ForegroundTracker.instance;
                    // Only the first caller to flip initialized reads the memory state; an
                    // importance above 100, the foreground level, marks the process as in the
                    // background.
                    if (!foregroundTracker.initialized.get()) {
                        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                        ActivityManager.getMyMemoryState(info);
                        if (!foregroundTracker.initialized.getAndSet(true) &&
                                info.importance > 100) {
                            foregroundTracker.inBackground.set(true);
                        }
                    }
                    boolean background = foregroundTracker.inBackground.get();
                    // In the foreground the retry delay becomes 300000 ms.
                    if (!background) {
                        retryDelayMs = 300000;
                    }
                }
                break;
            }
            case 7: {
                getOrCreateRecord((ApiClient) msg.obj);
                break;
            }
            case 9: {
                // Messages 9, 11 and 12 carry a ClientKey; if message 10 has since removed the
                // record, the message is ignored.
                if (clientRecords.containsKey(msg.obj)) {
                    ((ClientRecord) clientRecords.get(msg.obj)).resumeConnection();
                }
                break;
            }
            case 10: {
                for (ClientKey key : (Set<ClientKey>) pendingRemovals) {
                    // Records are taken out of the map before they disconnect, so a later call for
                    // the same key builds a fresh record through getOrCreateRecord.
                    ClientRecord record = (ClientRecord) clientRecords.remove(key);
                    if (record != null) {
                        record.disconnect();
                    }
                }
                pendingRemovals.clear();
                break;
            }
            case 11: {
                if (clientRecords.containsKey(msg.obj)) {
                    ((ClientRecord) clientRecords.get(msg.obj)).maybeReconnect();
                }
                break;
            }
            case 12: {
                if (clientRecords.containsKey(msg.obj)) {
                    ((ClientRecord) clientRecords.get(msg.obj)).checkIdle();
                }
                break;
            }
            case 14: {
                ResultHolder outer = (ResultHolder) msg.obj;
                ClientKey key = outer.getKey();
                // An unknown key completes the task with false instead of leaving it waiting.
                if (!clientRecords.containsKey(key)) {
                    outer.getOptionsHolder().options.setResult(Boolean.FALSE);
                } else {
                    ClientRecord rec = (ClientRecord) clientRecords.get(key);
                    boolean active = ClientRecord.checkConnection(rec, false);
                    outer.getOptionsHolder().options.setResult(active);
                }
                break;
            }
            case 15: {
                ServiceEvent event = (ServiceEvent) msg.obj;
                if (clientRecords.containsKey(ServiceEvent.getKey(event))) {
                    ClientRecord.onEventAdded((ClientRecord) clientRecords.get(ServiceEvent.getKey(event)), event);
                }
                break;
            }
            case 16: {
                ServiceEvent event = (ServiceEvent) msg.obj;
                if (clientRecords.containsKey(ServiceEvent.getKey(event))) {
                    ClientRecord.onEventRemoved((ClientRecord) clientRecords.get(ServiceEvent.getKey(event)), event);
                }
                break;
            }
            case 17: {
                flushPendingBatch();
                break;
            }
            case 18: {
                CallStatsSnapshot stats = (CallStatsSnapshot) msg.obj;
                // A delay of 0 sends a one-event batch straight away, leaving any open
                // pendingBatch as it is.
                if (stats.delayMs == 0) {
                    ConnectionEvent[] event = new ConnectionEvent[]{
                            stats.event
                    };
                    PendingBatch batch = new PendingBatch(stats.code, Arrays.asList(event));
                    getResultDispatcher().dispatch(batch);
                } else {
                    if (pendingBatch != null) {
                        List<ConnectionEvent> events = pendingBatch.events;
                        // The event joins the open batch only if its code matches and the batch
                        // holds fewer than maxBatchSize events; with a maximum of 3 and 3 events
                        // already held, the open batch is flushed and a new one starts below.
                        boolean canBatch = pendingBatch.code == stats.code
                                && (events == null || events.size() < stats.maxBatchSize);
                        if (canBatch) {
                            PendingBatch batch = pendingBatch;
                            ConnectionEvent event = stats.event;
                            if (batch.events == null) {
                                batch.events = new ArrayList();
                            }
                            batch.events.add(event);
                        } else {
                            // The old timer is removed so it cannot fire early on the batch
                            // created below.
                            handler.removeMessages(17);
                            flushPendingBatch();
                        }
                    }

                    // A batch is opened only after a flush or when none existed; an appended event
                    // adds no timer, so the batch is sent at the delay of its first event.
                    if (pendingBatch == null) {
                        ArrayList events = new ArrayList();
                        events.add(stats.event);
                        pendingBatch = new PendingBatch(stats.code, events);
                        Handler h = handler;
                        h.sendMessageDelayed(h.obtainMessage(17), stats.delayMs);
                    }
                }
                break;
            }
            case 19: {
                paused = false;
                break;
            }
            default: {
                int type = msg.what;
                // Returning false tells the Handler that the message was not handled here.
                return false;
            }
        }
        return true;
    }

    /**
     * Runs on the handler thread; every call, even for an existing record, re-adds sign-in keys to
     * pendingRemovals and asks the record to connect if needed.
     */
    private final ClientRecord getOrCreateRecord(ApiClient client) {
        ClientKey key = client.getKey();
        ClientRecord record = (ClientRecord) clientRecords.get(key);
        if (record == null) {
            record = new ClientRecord(this, client);
            clientRecords.put(key, record);
        }
        if (record.requiresSignIn()) {
            pendingRemovals.add(key);
        }
        record.connectIfNeeded();
        return record;
    }

    /**
     * Does nothing before getInstance has run; sending to the front of the queue makes the removal
     * run ahead of calls already queued, which then meet a fresh record and the generation check.
     */
    public static void signOut() {
        synchronized (LOCK) {
            if (instance != null) {
                instance.generation.incrementAndGet();
                Handler h = instance.handler;
                h.sendMessageAtFrontOfQueue(h.obtainMessage(10));
            }
        }
    }

    /**
     * When the error cannot be resolved, message 5 fails the calls queued on the record whose
     * instance id is i.
     */
    public final void reportError(ConnectionResult result, int i) {
        if (!apiAvailability.tryResolveError(context, result, i)) {
            Handler h = handler;
            h.sendMessage(h.obtainMessage(5, i, 0, result));
        }
    }

    public final void ensureRecord(ApiClient conns) {
        Handler h = handler;
        h.sendMessage(h.obtainMessage(7, conns));
    }

    /**
     * The generation is read now, on the caller's thread, so a signOut between this call and its
     * handling will reject it.
     */
    public final void enqueueCallback(ApiClient client, int i, ResultCallbacks.Callback c) {
        ResultCallbackWrapper wrapper = new ResultCallbackWrapper(i, c);
        Handler h = handler;
        h.sendMessage(h.obtainMessage(4, new CallEnvelope(wrapper, generation.get(), client)));
    }

    public final void enqueueExecutable(ApiClient client, int i, ExecutableRequest task, OptionsHolder options, ResultFactory result) {
        // The reporting listener is attached before the message is sent, so it is in place before
        // the call can complete.
        prepareTask(options, task.getCallId(), client);
        SimpleApiCall call = new SimpleApiCall(i, task, options, result);
        Handler h = handler;
        h.sendMessage(h.obtainMessage(4, new CallEnvelope(call, generation.get(), client)));
    }

    public final CompletionTask registerListener(ApiClient client, CallSpec options, ResultTask callable, Runnable spec) {
        OptionsHolder opts = new OptionsHolder<>();
        prepareTask(opts, options.getCallId(), client);
        RegisterCall call = new RegisterCall(new PendingTransform(options, callable, spec), opts);
        Handler h = handler;
        h.sendMessage(h.obtainMessage(8, new CallEnvelope(call, generation.get(), client)));
        // Returned at once; the task completes when the register call runs on the handler thread.
        return opts.options;
    }

    public final CompletionTask unregisterListener(ApiClient client, CallSpecs.Key key, int value) {
        OptionsHolder opts = new OptionsHolder<>();
        prepareTask(opts, value, client);
        UnregisterCall call = new UnregisterCall(key, opts);
        Handler h = handler;
        h.sendMessage(h.obtainMessage(13, new CallEnvelope(call, generation.get(), client)));
        return opts.options;
    }

    public final void refreshAll() {
        Handler h = handler;
        h.sendMessage(h.obtainMessage(3));
    }

    /**
     * Calls the same tryResolveError as reportError, but does not post message 5 when it returns
     * false.
     */
    final boolean isResolutionAvailable(ConnectionResult options, int val) {
        return apiAvailability.tryResolveError(context, options, val);
    }

    final ClientRecord getRecord(ClientKey key) {
        return (ClientRecord) clientRecords.get(key);
    }

    /**
     * Clears only when reg is still the current registry, so a stale registry cannot wipe the keys
     * of a newer one.
     */
    final void clearRegistry(ClientRegistry reg) {
        synchronized (LOCK) {
            if (currentRegistry == reg) {
                currentRegistry = null;
                registryClients.clear();
            }
        }
    }

    /**
     * A new registry replaces the key set; setting the same registry again adds its keys to the
     * set already held.
     */
    public final void setRegistry(ClientRegistry reg) {
        synchronized (LOCK) {
            if (currentRegistry != reg) {
                currentRegistry = reg;
                registryClients.clear();
            }
            registryClients.addAll(reg.getKeys());
        }
    }

    /**
     * Availability codes -1 and 0 count as available; any other code, a pause, or service flags
     * present but disabled make this false.
     */
    final boolean isAvailableForDispatch() {
        if (paused) {
            return false;
        }
        ParcelableFlags config = ServiceConfig.getInstance().flags;
        if (config != null && !config.enabled) {
            return false;
        }
        int code = availabilityChecker.checkAvailability(context, 203400000);
        return code == -1 || code == 0;
    }

    /**
     * Hands the event to message 18 so batching state is only touched on the handler thread.
     */
    final void scheduleConnectionEvent(ConnectionEvent event, int i, long l, int flags) {
        Handler h = handler;
        h.sendMessage(h.obtainMessage(18, new CallStatsSnapshot(event, i, l, flags)));
    }

    private final void flushPendingBatch() {
        if (pendingBatch != null) {
            // A positive batch code is dispatched whatever the availability; otherwise the batch
            // goes out only when isAvailableForDispatch is true. Either way the batch is discarded
            // afterwards.
            boolean shouldFlush = pendingBatch.code > 0 || isAvailableForDispatch();
            if (shouldFlush) {
                getResultDispatcher().dispatch(pendingBatch);
            }
            pendingBatch = null;
        }
    }

    /**
     * Built on first use from the handler thread, the only caller, so no locking is needed.
     */
    private final ResultDispatcher getResultDispatcher() {
        if (resultDispatcher == null) {
            Context ctx = context;
            DispatcherProvider factory = DispatcherProvider.DEFAULT;
            resultDispatcher = new DefaultResultDispatcher(ctx, factory);
        }
        return resultDispatcher;
    }

    public final int nextRequestId() {
        return requestIdCounter.getAndIncrement();
    }

    private final void prepareTask(OptionsHolder task, int value, ApiClient client) {
        // A call id of 0 adds no listener; otherwise the reporter, if one is made, runs through
        // handler.post on the handler thread when the task completes.
        if (value != 0) {
            CallResultReporter reporter = CallResultReporter.create(this, value, client.getKey());
            if (reporter != null) {
                task.options.addListener(runnable -> handler.post(runnable), reporter);
            }
        }
    }

    /**
     * The text names the API from the key and appends the result's string form after the fixed
     * wording.
     */
    static Status createErrorStatus(ClientKey objectId, ConnectionResult result) {
        return new Status(result, "API: "
                + objectId.api.name + " is not available on this device. Connection failed with: "
                + String.valueOf(result));
    }

    /**
     * These static accessors let other classes in the package read and change the manager's
     * private state.
     */
    static long getRetryDelay(ApiManager manager) {
        return manager.retryDelayMs;
    }

    static long getSessionTimeout(ApiManager manager) {
        return manager.sessionTimeoutMs;
    }

    static Context getContext(ApiManager manager) {
        return manager.context;
    }

    static Status getSignInRequiredStatus() {
        return SIGN_IN_REQUIRED_STATUS;
    }

    static Handler getHandler(ApiManager manager) {
        return manager.handler;
    }

    static ApiAvailability getApiAvailability(ApiManager manager) {
        return manager.apiAvailability;
    }

    static Map getClientRecords(ApiManager manager) {
        return manager.clientRecords;
    }

    static AvailabilityChecker getAvailabilityChecker(ApiManager manager) {
        return manager.availabilityChecker;
    }

    static Set getRegistryClients(ApiManager manager) {
        return manager.registryClients;
    }

    static ClientRegistry getCurrentRegistry(ApiManager manager) {
        return manager.currentRegistry;
    }

    static long getDefaultDelay(ApiManager manager) {
        return manager.defaultDelayMs;
    }

    // Always pauses dispatching; the flag argument is ignored.
    static void setPaused(ApiManager manager, boolean value) {
        manager.paused = true;
    }

    static Object getLock() {
        return LOCK;
    }

    static boolean isMessagingEnabled(ApiManager manager) {
        return manager.enableMessages;
    }

}
