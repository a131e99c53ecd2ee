/*
 * Drives the client's connection as a state machine moving from DisconnectedState to
 * ConnectingClient to DirectConnectionCallbacks. Each transition takes the shared lock, installs
 * the new state, calls its begin and wakes threads waiting on stateChanged. Connection callbacks
 * are forwarded to the current state under that lock, while connect, submit and isConnected read
 * the volatile state field without locking. Work from other threads reaches the looper thread as
 * StateHandler messages.
 */
package app.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public final class StateManager implements LifecycleCallbacks2, ConnectionController
{
    /**
     * Keyed by Api; dump walks these keys and finds each Api's client in clients by its client
     * key.
     */
    final Map apiMap;
    final ApiClientImpl apiClient;
    /**
     * Api clients keyed by client key; DisconnectedState.begin disconnects every one of them.
     */
    final Map clients;
    final Api.ClientBuilder clientBuilder;
    final ClientSettings clientSettings;
    private final AvailabilityChecker availability;
    final ConnectionCallbacks connectionCallbacks;
    private final Context context;
    /**
     * Holds the result passed to the latest transitionToDisconnected, and is null until then.
     */
    private ConnectionResult connectionResult = null;
    private final StateHandler handler;
    private final Lock lock;
    int pendingCount;
    final Map pendingResults = new HashMap();
    /**
     * Created from lock, so a thread must hold lock to wait on it; it is signalled after every
     * state change.
     */
    private final Condition stateChanged;
    /**
     * Volatile so that the unlocked reads in connect, submit, disconnect and isConnected see the
     * latest state installed under the lock.
     */
    private volatile ClientState state;
    
    @Override
    public final void onConnectionSuspended(final int n) {
        this.lock.lock();
        try {
            this.state.onConnectionSuspended(n);
        }
        finally {
            this.lock.unlock();
        }
    }
    
    /**
     * Sent as message 1; StateHandler runs the task later, and the task is skipped if the state
     * has changed by then.
     */
    final void postStateTask(final StateTask stateTask) {
        this.handler.sendMessage(this.handler.obtainMessage(1, stateTask));
    }
    
    @Override
    public final Request submit(final Request request) {
        // prepare runs before the state decides, so it happens even when DisconnectedState rejects
        // the request with an exception.
        request.prepare();
        return this.state.submit(request);
    }
    
    @Override
    public final void connect() {
        this.state.connect();
    }
    
    @Override
    public final void disconnect() {
        // Disconnect acts only in the connected state; while disconnected or connecting, the call
        // does nothing.
        if (this.state instanceof DirectConnectionCallbacks) {
            ((DirectConnectionCallbacks)this.state).disconnect();
        }
    }
    
    @Override
    public final void onStop() {
    }
    
    @Override
    public final void dump(final String s, final FileDescriptor fileDescriptor, final PrintWriter printWriter, final String[] array) {
        // The output for each nested client is indented two spaces more than the caller's prefix.
        final String concat = String.valueOf(s).concat("  ");
        printWriter.append(s).append("mState=").println(this.state);
        for (final Api api : (Set<Api>) this.apiMap.keySet()) {
            printWriter.append(s).append(api.getName()).println(":");
            ClientDumper.create((Api.Client) this.clients.get(api.getClientKey())).dump(concat, fileDescriptor, printWriter, array);
        }
    }
    
    @Override
    public final void onConnected(final Bundle bundle) {
        this.lock.lock();
        try {
            this.state.onConnected(bundle);
        }
        finally {
            this.lock.unlock();
        }
    }
    
    @Override
    public final boolean isConnected() {
        // Connected means exactly that the current state is DirectConnectionCallbacks, so a client
        // that is still connecting reports false.
        return this.state instanceof DirectConnectionCallbacks;
    }
    
    @Override
    public final void onDisconnected() {
        // Pending results are dropped only when the current state is disconnected; in any other
        // state they are kept.
        if (this.state.isDisconnected()) {
            this.pendingResults.clear();
        }
    }
    
    final void postException(final RuntimeException obj) {
        final StateHandler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(2, obj));
    }
    
    final void transitionToConnecting() {
        this.lock.lock();
        try {
            // A new ConnectingClient is built on each call, so StateTasks still queued for an
            // earlier state no longer match and are skipped.
            this.state = new ConnectingClient(this, this.clientSettings, this.apiMap, this.availability, this.clientBuilder, this.lock, this.context);
            this.state.begin();
            this.stateChanged.signalAll();
        }
        finally {
            this.lock.unlock();
        }
    }
    
    final void transitionToConnected() {
        this.lock.lock();
        try {
            // The api client is told that the connection is established before the new state's
            // begin runs, still under the lock.
            this.apiClient.onConnectionEstablished();
            this.state = new DirectConnectionCallbacks(this);
            this.state.begin();
            this.stateChanged.signalAll();
        }
        finally {
            this.lock.unlock();
        }
    }
    
    final void transitionToDisconnected(final ConnectionResult connectionResult) {
        this.lock.lock();
        try {
            // Saved before the new state's begin runs, because that step disconnects every client.
            this.connectionResult = connectionResult;
            this.state = new DisconnectedState(this);
            this.state.begin();
            this.stateChanged.signalAll();
        }
        finally {
            this.lock.unlock();
        }
    }
    
    static ClientState getState(final StateManager obj) {
        return obj.state;
    }
    
    static Lock getLock(final StateManager obj) {
        return obj.lock;
    }
    
    @Override
    public final void onApiConnectionResult(final ConnectionResult connectionResult, final Api api, final boolean b) {
        this.lock.lock();
        try {
            this.state.onApiConnectionResult(connectionResult, api, b);
        }
        finally {
            this.lock.unlock();
        }
    }
    
    @Override
    public final boolean removeClientCallback(final ClientCallback clientCallback) {
        return false;
    }
    
    public StateManager(final Context context, final ApiClientImpl apiClient, final Lock lock, final Looper looper, final AvailabilityChecker availability, final Map clients, final ClientSettings clientSettings, final Map apiMap, final Api.ClientBuilder clientBuilder, final ArrayList list, final ConnectionCallbacks connectionCallbacks) {
        this.context = context;
        this.lock = lock;
        this.availability = availability;
        this.clients = clients;
        this.clientSettings = clientSettings;
        this.apiMap = apiMap;
        this.clientBuilder = clientBuilder;
        this.apiClient = apiClient;
        this.connectionCallbacks = connectionCallbacks;
        for (int size = list.size(), i = 0; i < size; ++i) {
            ((AttachableCallbacks) list.get(i)).attach(this);
        }
        this.handler = new StateHandler(this, looper);
        this.stateChanged = lock.newCondition();
        // Starts disconnected without calling begin, so no client is disconnected during
        // construction.
        this.state = new DisconnectedState(this);
    }
}
