/*
 * Gathers APIs through Builder.addApi and turns them into one connected client set in build().
 * build() wraps the builder's account, scopes, view and names in a ClientSettings and builds one
 * client per API through that API's ClientBuilder. It rejects sign-in conflicts, then creates an
 * ApiConnectorImpl sharing a new ReentrantLock and the builder's looper. Every built connector is
 * added to a static weakly held set, and one with a non-negative clientId is also registered with
 * ResultManager. The base class's concrete methods throw UnsupportedOperationException, so working
 * behaviour comes from subclasses.
 */
package app.location;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;

@Deprecated
public abstract class ApiConnector {
    @Deprecated
    public static final class Builder {

        private Account account;
        /**
         * addApi adds the same list to this set and to requestedScopes; when a sign-in API is
         * present, build() throws if the two sets differ.
         */
        private final Set impliedScopes = new HashSet();
        private final Set requestedScopes = new HashSet();

        private final Map clientOptions = new CompactMap();
        /**
         * Keys are the added Api objects and values their options; addApi always stores null, and
         * a repeated Api occupies a single key.
         */
        private final Map apiOptions = new CompactMap();
        /**
         * With the default -1 nothing is registered with ResultManager; a value of 0 or more
         * registers the connector under that id.
         */
        public int clientId;
        public ActivityHolder activityHolder;
        public FailureListener failureListener;
        private java.lang.String className;
        private final Context context;
        private java.lang.String packageName;
        private Looper looper;

        private View view;
        private ApiAvailability availability;
        private Api.ClientBuilder fallbackBuilder;

        private final ArrayList connectionCallbacks;
        private final ArrayList connectionFailedListeners;

        /**
         * The looper defaults to the context's main looper, and the package and class names come
         * from the context.
         */
        public Builder(Context context1) {
            clientId = -1;
            availability = ApiAvailability.getInstance();
            fallbackBuilder = SignInApi.CLIENT_BUILDER;
            connectionCallbacks = new ArrayList();
            connectionFailedListeners = new ArrayList();
            context = context1;
            looper = context1.getMainLooper();
            packageName = context1.getPackageName();
            className = context1.getClass().getName();
        }


        public final Builder addApi(Api<? extends BaseClient> api) {
            if (api == null) {
                throw new NullPointerException("Api must not be null");
            } else {
                apiOptions.put(api, null);
                Api.ClientBuilder clientBuilder = api.builder;
                if (clientBuilder == null) {
                    throw new NullPointerException("Base client builder must not be null");
                }
                // No options object is available at this point, so implied scopes are asked for
                // with null.
                List list = clientBuilder.getImpliedScopes(null);
                requestedScopes.addAll(list);
                impliedScopes.addAll(list);
                return this;
            }
        }

        public final ApiConnector build() {
            // An empty map would produce a connector with no clients, so building it is refused.
            if (apiOptions.isEmpty()) {
                throw new IllegalArgumentException("must call addApi() to add at least one API");
            }
            SignInConfig signInConfig = SignInConfig.DEFAULT;

            // SignInConfig.DEFAULT is used unless SignInApi.API was added, in which case that
            // API's stored value replaces it.
            if (apiOptions.containsKey(SignInApi.API)) {
                signInConfig = (SignInConfig) apiOptions.get(SignInApi.API);
            }

            ClientSettings clientsettings = new ClientSettings(account, impliedScopes, clientOptions, 0, view, packageName, className, signInConfig);
            Map optionalApis = clientsettings.optionalApiSettings;
            CompactMap optionalFlags = new CompactMap();
            CompactMap clients = new CompactMap();
            ArrayList callbacksList = new ArrayList();
            Api signInApi = null;
            boolean hasGamesOptions = false;

            Iterator iterator = apiOptions.keySet().iterator();
            while (iterator.hasNext()) {
                Api currentApi = (Api) iterator.next();
                Object api_options = apiOptions.get(currentApi);
                boolean optional;
                // An API counts as optional only when ClientSettings lists it among its optional
                // API settings.
                if (optionalApis.get(currentApi) != null) {
                    optional = true;
                } else {
                    optional = false;
                }
                optionalFlags.put(currentApi, optional);
                // One ApiCallbacks object is passed as both the connection callbacks and the
                // failure listener of this API's client.
                ApiCallbacks callbacks = new ApiCallbacks(currentApi, optional);
                callbacksList.add(callbacks);
                Api.ClientBuilder clientbuilder = currentApi.builder;
                if (clientbuilder == null) {
                    throw new NullPointerException("null reference");
                }
                Api.Client client = clientbuilder.buildClient(context, looper, clientsettings, api_options, callbacks, callbacks);
                clients.put(currentApi.apiKey, client);
                // Each builder of type 1 overwrites the flag, so with two such APIs the last one
                // iterated decides it.
                if (clientbuilder.getBuilderType() == 1) {
                    hasGamesOptions = api_options != null;
                }
                // At most one client may require sign-in; for a second one the message names the
                // current API and the first.
                if (client.requiresSignIn()) {
                    if (signInApi != null) {
                        throw new IllegalStateException((new StringBuilder()).append(currentApi.name).append(" cannot be used with ").append(signInApi.name).toString());
                    }
                    signInApi = currentApi;
                }
            }
            // When a sign-in API exists, games options, an account and extra requested scopes must
            // all come from the sign-in options instead.
            if (signInApi != null) {
                if (hasGamesOptions) {
                    throw new IllegalStateException((new StringBuilder()).append("With using ").append(signInApi.name).append(", GamesOptions can only be specified within GoogleSignInOptions.Builder").toString());
                }
                if (account != null) {
                    throw new IllegalStateException(String.format("Must not set an account in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead", signInApi.name));
                }
                if (!impliedScopes.equals(requestedScopes)) {
                    throw new IllegalStateException(String.format("Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.", signInApi.name));
                }
            }

            // The sign-in mode is computed from the full set of built clients before the connector
            // is created.
            int i = ApiConnectorImpl.getSignInMode(clients.values(), true);
            ApiConnectorImpl connector = new ApiConnectorImpl(context, new ReentrantLock(), looper, clientsettings, availability, fallbackBuilder, optionalFlags, connectionCallbacks, connectionFailedListeners, clients, clientId, i, callbacksList);
            // The static set is not thread-safe on its own, so additions lock on it.
            synchronized (ApiConnector.connectors) {
                ApiConnector.connectors.add(connector);
            }
            if (clientId >= 0) {
                ResultManager.forActivity(activityHolder).addClient(clientId, connector, failureListener);
            }

            return connector;
        }
    }

    @Deprecated
    public static interface FailureListener
      extends ConnectionFailedListener {
    }

    @Deprecated
    public static interface ConnectionCallbacks
      extends LifecycleCallbacks {
    }

    /**
     * Backed by a WeakHashMap, a connector drops out of this set once nothing else holds it.
     */
    private static final Set connectors = Collections.newSetFromMap(new WeakHashMap());

    /**
     * Returns the shared set itself; the lock is released on return, so callers iterating it must
     * hold the lock on the set themselves.
     */
    public static Set<ApiConnector> getAll() {
        synchronized (connectors) {
            return connectors;
        }
    }

    public abstract void connect();

    public abstract void connect(ApiConnector.FailureListener failureListener);

    public abstract void disconnect();

    public abstract void dump(String s, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArray);

    public abstract void addListener(ConnectionListener listener);

    public abstract void addFailureListener(FailureListener listener);

    public boolean hasCallbacks(ConnectionObserver.Listener listener) {
        // This and the other concrete methods below throw by default, so a subclass that needs
        // them must override them.
        throw new UnsupportedOperationException();
    }

    public <A extends Api.AnyClient, T extends ResultTask.Builder<? extends Result, A>> T enqueue(T task) {
        throw new UnsupportedOperationException();
    }

    public void enqueue(TransformedResult result) {
        throw new UnsupportedOperationException();
    }

    public void cancelAll() {
        throw new UnsupportedOperationException();
    }

    public void remove(TransformedResult result) {
        throw new UnsupportedOperationException();
    }

    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }


}
