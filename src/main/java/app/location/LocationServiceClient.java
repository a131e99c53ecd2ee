/*
 * Client for the location manager service, bound over a binder through BaseServiceClient. Before
 * each operation it checks the feature list the service reports and picks either a newer call or a
 * fallback built on LocationRequestRemote. Update listeners are kept in locationCallbacks under
 * their listener key: requestLocationUpdates adds or reuses an adapter there, and
 * removeLocationUpdates takes it out. The three callback maps are emptied when the connection is
 * suspended. getCurrentLocation, on services without that feature, runs a one-off request through
 * requestLocationUpdates.
 */
package app.location;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.Objects;

public final class LocationServiceClient extends BaseServiceClient {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Each map is guarded by its own monitor; code that touches a map synchronizes on that same
     * map.
     */
    private final ResultMap pendingCallbacks = new ResultMap<>();
    private final ResultMap locationCallbacks = new ResultMap<>();
    private final ResultMap currentCallbacks = new ResultMap<>();

    public LocationServiceClient(Context context, Looper looper, ClientSettings clientSettings, LifecycleCallbacks lifecycleCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 23, clientSettings, lifecycleCallbacks, connectionFailedListener);
    }

    /**
     * Scans the service's features for the first one with the same name and reports support only
     * if its version is at least the required one. For example, an offered version of 2 satisfies
     * a required 1 but not a required 3. A null feature list or no name match gives false.
     */
    private final boolean isFeatureSupported(RecordEntry feature) {
        RecordEntry[] features = getAvailableFeatures();
        if (features == null) return false;
        int length = features.length;
        int index = 0;
        RecordEntry found = null;
        while (index < length) {
            RecordEntry current = features[index];
            if (feature.getName().equals(current.getName())) {
                found = current;
                break;
            }
            index++;
        }
        return found != null && found.getVersion() >= feature.getVersion();
    }

    public final void removeLocationUpdates(ListenerHolder.ListenerKey listenerKey, boolean removeFromService, ResultCompletion modeVar) {
        synchronized (locationCallbacks) {
            LocationCallbackAdapter adapter = (LocationCallbackAdapter) locationCallbacks.remove(listenerKey);
            // An unknown key completes with FALSE, telling the caller there was nothing to remove.
            if (adapter == null) {
                modeVar.setResult(Boolean.FALSE);
                return;
            }
            adapter.clear();
            // The adapter is already cleared and out of the map here, so when the service is not
            // contacted the result is TRUE at once; otherwise the service callbacks complete it.
            if (!removeFromService)
                modeVar.setResult(Boolean.TRUE);
            else if (isFeatureSupported(LocationFeatures.UPDATES_WITH_CALLBACK))
                ((LocationManagerService) getService()).removeUpdates(PendingLocationUpdate.create(null, adapter, null, null), new StatusCallback(this, Boolean.TRUE, modeVar));
            else
                ((LocationManagerService) getService()).updateLocationRequest(new LocationRequestRemote(2, null, null, adapter, null, new ValueCallback(Boolean.TRUE, modeVar), null));
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        super.onConnectionSuspended(i);
        // Each map is cleared under its own lock, so requests or removals running at the same time
        // see a map either before or after clearing.
        synchronized(pendingCallbacks)
        {
            pendingCallbacks.clear();
        }
        synchronized(locationCallbacks)
        {
            locationCallbacks.clear();
        }
        synchronized(currentCallbacks)
        {
            currentCallbacks.clear();
        }
    }

    /**
     * Registers source's listener for updates. It either reuses the existing adapter for that key
     * or replaces it with a new one, then sends the request through the callback-based call if the
     * service supports it, or through a LocationRequestRemote with operation 1 if not.
     */
    public final void requestLocationUpdates(ResultSource source, LocationRequest locationRequest, ResultCompletion modeVar) {
        ListenerHolder listenerHolder = source.getListenerHolder();
        ListenerHolder.ListenerKey listenerKey = listenerHolder.getListenerKey();
        Objects.requireNonNull(listenerKey);
        // The feature check runs before the lock is taken, so the later service call does not have
        // to repeat it.
        boolean isSupported = isFeatureSupported(LocationFeatures.UPDATES_WITH_CALLBACK);
        synchronized(locationCallbacks) 
        {
            LocationCallbackAdapter previous = (LocationCallbackAdapter) locationCallbacks.get(listenerKey);
            LocationCallbackAdapter adapter;
            // Without callback support, an existing adapter is kept and only given the new holder,
            // and previous is cleared so nothing is handed over as a replacement.
            if (previous != null && !isSupported) {
                previous.setListenerHolder(listenerHolder);
                adapter = previous;
                previous = null;
            } else {
                adapter = new LocationCallbackAdapter(source);
                locationCallbacks.put(listenerKey, adapter);
            }
            checkConnected();
            String identifier = listenerKey.toIdString();
            if (isSupported)
                ((LocationManagerService) getService()).registerUpdates(PendingLocationUpdate.create(previous, adapter, null, identifier), locationRequest, new StatusCallback(this, null, modeVar));
            else {
                LocationRequest.Builder builder = new LocationRequest.Builder(locationRequest);
                builder.read((String) null);
                LocationRequestWrapper wrapper = LocationRequestWrapper.create((String) null, builder.build());
                ReadCallback readCallback = new ReadCallback(modeVar, adapter);
                ((LocationManagerService) getService()).updateLocationRequest(new LocationRequestRemote(1, wrapper, null, adapter, null, readCallback, identifier));
            }
        }
    }

    /**
     * With the LAST_LOCATION_REQUEST feature the answer arrives asynchronously through a callback;
     * otherwise the service's synchronous getLastLocation result completes the task at once and
     * lastLocationRequest is not used.
     */
    public final void getLastLocation(LastLocationRequest lastLocationRequest, ResultCompletion modeVar) {
        checkConnected();
        if (isFeatureSupported(LocationFeatures.LAST_LOCATION_REQUEST))
            ((LocationManagerService) getService()).requestLastLocation(lastLocationRequest, new StatusLocationCallback(this, modeVar));
        else
            modeVar.setResult(((LocationManagerService) getService()).getLastLocation());
    }

    @Override
    public final RecordEntry[] getApiFeatures() {
        return LocationFeatures.ALL;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives a null service; a binder whose local interface already implements
        // LocationManagerService is used directly, and any other binder is wrapped in a proxy.
        LocationManagerService service;
        if (iBinder == null)
            service = null;
        else {
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            if (iInterface instanceof LocationManagerService)
                service = (LocationManagerService)iInterface;
            else
                service = new LocationManagerServiceProxy(iBinder);
        }
        return service;
    }

    /**
     * Requests a single location. The newer path gets a cancel token from the service. The
     * fallback starts a one-off update subscription with a dedicated listener. In both paths,
     * cancelling listenerHolder stops the request when a holder is given.
     */
    public final void getCurrentLocation(CurrentLocationOptions request, CancelListenerHolder listenerHolder, ResultCompletion modeVar) {
        checkConnected();
        if (isFeatureSupported(LocationFeatures.CURRENT_LOCATION_REQUEST)) {
            CancelToken cancelToken = ((LocationManagerService) getService()).requestCurrentLocation(request, new StatusLocationCallback(this, modeVar));
            if (listenerHolder != null)
                listenerHolder.addCancelListener(new CancelListener(cancelToken));
        } else {
            // The fallback listener runs on a direct executor and is registered under the tag
            // "GetCurrentLocation"; its key is later used to cancel the subscription.
            LocationResultCallback resultCallback = new LocationResultCallback(this, modeVar);
            ListenerHolder resultListenerHolder = ListenerRegistry.create(resultCallback, DirectExecutorProvider.get(), "GetCurrentLocation");
            ListenerHolder.ListenerKey listenerKey = resultListenerHolder.getListenerKey();
            Objects.requireNonNull(listenerKey);
            ResultHolder3 resultSource = new ResultHolder3(this, resultListenerHolder, modeVar);
            // Builds the update request from the options: the priority comes from the request, the
            // interval is 0, and duration, maximum age, granularity, throttle behaviour, bypass
            // flag, module id and work source are copied over.
            LocationRequest.Builder builder = new LocationRequest.Builder(request.getPriority(), 0L);
            builder.RemoteActionCompatParcelizer(0L);
            builder.read(request.getDurationMillis());
            builder._access$001(request.getMaxAgeMillis());
            builder._access$001_2(request.getGranularity());
            builder.IconCompatParcelizer(request.getThrottleBehavior());
            builder.IconCompatParcelizer(request.isBypass());
            builder.read(true);
            builder.read(request.getModuleId());
            builder.read(request.getWorkSource());
            // An inner completion receives the registration result, and its completion listener
            // forwards that outcome to modeVar through ErrorForwardingCallback.
            ResultCompletion mode = new ResultCompletion<>();
            requestLocationUpdates(resultSource, builder.build(), mode);
            mode.getTask().addCompletionListener(new ErrorForwardingCallback(modeVar));
            if (listenerHolder != null)
                listenerHolder.addCancelListener(new CancelCallback(this, listenerKey));
        }
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 11717000;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

}
