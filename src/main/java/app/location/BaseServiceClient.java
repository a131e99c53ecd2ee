/*
 * Base for service clients that take their account and scopes from a ClientSettings when
 * constructed and pass the callbacks and calling package on to BaseClient2. Three constructors
 * chain together: the deprecated one casts the older callback types; the public one looks up the
 * ServiceConnector and ApiAvailability singletons and wraps the listeners; the protected one
 * stores the settings and validates the scopes. Scopes are checked once, at construction, and are
 * later reported only when sign-in is required.
 */
package app.location;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class BaseServiceClient<T extends IInterface> extends BaseClient2<T> implements Api.Client, ClientCallbacks {
    private final Account account;
    private final Set<com.google.android.gms.common.api.Scope> scopes;
    private final ClientSettings clientSettings;

    @Deprecated
    public BaseServiceClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ApiConnector.ConnectionCallbacks connectionCallbacks, ApiConnector.OnConnectionFailedListener onConnectionFailedListener) {
        // The given callback objects must also implement LifecycleCallbacks and
        // ConnectionFailedListener, or these casts throw ClassCastException.
        this(context, looper, serviceId, clientSettings, (LifecycleCallbacks) connectionCallbacks, (ConnectionFailedListener) onConnectionFailedListener);
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    protected final Executor getServiceExecutor() {
        return null;
    }

    @Override
    protected final Set<com.google.android.gms.common.api.Scope> getScopes() {
        return this.scopes;
    }

    /**
     * expandScopes may only return scopes already in the input, and any extra scope throws
     * IllegalStateException. With the default expandScopes, which returns its argument, the check
     * always passes and the same set comes back.
     */
    private final Set<com.google.android.gms.common.api.Scope> validateScopes(Set<com.google.android.gms.common.api.Scope> scopes) {
        Set<com.google.android.gms.common.api.Scope> expandScopes = expandScopes(scopes);
        for (com.google.android.gms.common.api.Scope next : expandScopes) {
            if (!scopes.contains(next)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return expandScopes;
    }

    public BaseServiceClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, LifecycleCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
        this(context, looper, ServiceConnector.getInstance(context), ApiAvailability.getInstance(), serviceId, clientSettings, ListenerAdapters.wrap(connectionCallbacks), ListenerAdapters.wrap(onConnectionFailedListener));
    }

    protected BaseServiceClient(Context context, Looper looper, ServiceConnector serviceConnector, ApiAvailability apiAvailability, int serviceId, ClientSettings clientSettings, LifecycleCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener) {
        // Null callbacks are passed up as null rather than wrapped in adapters.
        super(context, looper, serviceConnector, apiAvailability, serviceId, connectionCallbacks == null ? null : new ConnectionCallbacksAdapter(connectionCallbacks), onConnectionFailedListener == null ? null : new ConnectionFailedAdapter(onConnectionFailedListener), clientSettings.getCallingPackage());
        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        // validateScopes, and so expandScopes, runs inside this constructor, so a subclass
        // override runs before the subclass's own fields are assigned.
        this.scopes = validateScopes(clientSettings.getAllRequiredScopes());
    }

    /**
     * Hook for subclasses. Returning anything outside the given set makes construction fail in
     * validateScopes.
     */
    protected Set<com.google.android.gms.common.api.Scope> expandScopes(Set<com.google.android.gms.common.api.Scope> set) {
        return set;
    }

    @Override
    public Set<com.google.android.gms.common.api.Scope> getScopesForConnection() {
        // When sign-in is not required, the connection gets an empty set whatever scopes were
        // configured.
        return !requiresSignIn() ? Collections.emptySet() : this.scopes;
    }

    protected final ClientSettings getClientSettings() {
        return this.clientSettings;
    }
}
