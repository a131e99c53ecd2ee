/*
 * Describes one API: a display name, a ClientBuilder that creates its client, and an ApiKey that
 * identifies that client. ApiConnector.Builder.addApi reads the builder's implied scopes, and
 * build() calls buildClient once for each added API, then keys the resulting client by the ApiKey.
 * ClientBuilder inherits from ApiBase, so one builder object answers both builder accessors.
 * Options and its nested interfaces type the per-API option values that reach buildClient.
 */
package app.location;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public final class Api<O extends Api.Options> {
	public static interface Client extends Api.AnyClient {
		public abstract void dump(java.lang.String s, java.io.FileDescriptor filedescriptor,
				java.io.PrintWriter p2, java.lang.String args[]);

		public abstract void getRemoteService(AccountAccessor accountaccessor,
				java.util.Set<com.google.android.gms.common.api.Scope> set);

		public abstract boolean isConnected();

		public abstract boolean isConnecting();

		public abstract void disconnect(String s);

		public abstract int getMinApkVersion();

		public abstract android.content.Intent getServiceIntent();

		public abstract Feature[] getRequiredFeatures();

		public abstract boolean requiresSignIn();

		public abstract void setConnectionFailedCallbacks(BaseClient2.FailedCallbacks failedcallbacks);

		public abstract void setConnectionCallbacks(BaseClient2.Callbacks callbacks);

		public abstract java.util.Set<com.google.android.gms.common.api.Scope> getScopes();

        public abstract void connect();

		public abstract boolean requiresAccount();

		public abstract java.lang.String getStartServiceAction();

		public abstract boolean usesClientTelemetry();

		public abstract java.lang.String getEndpointPackageName();
	}

	public static interface Options {
		/**
		 * The private no-argument constructor blocks other instantiation, so this shared constant
		 * is built through the package-private byte overload.
		 */
		NoOptions NO_OPTIONS = new NoOptions((byte) 0);

		static final class NoOptions implements BaseClient {
			private NoOptions() {
			}

			NoOptions(byte b) {
			}
		}

		public static interface HasGoogleSignInAccountOptions extends RecordSource {
			public abstract com.google.android.gms.auth.api.signin.GoogleSignInAccount getGoogleSignInAccount();
		}

		public static interface HasAccountOptions extends RecordSource,
				BaseClient {
			public abstract Account getAccount();
		}
	}

	public static interface AnyClient {

	}

	public static class ClientKey<C extends AnyClient> {

	}

	public static abstract class ClientBuilder<T extends Client, O>
	  extends ApiBase<T, O> {

		@Deprecated
		public T buildClient(Context context, Looper looper,
				ClientSettings clientsettings, O options,
				ApiConnector.ConnectionCallbacks connectioncallbacks,
				ApiConnector.FailureListener listener) {
			// The deprecated listener types extend LifecycleCallbacks and
			// ConnectionFailedListener, so these casts never fail; the call forwards to the newer
			// overload.
			return buildClient(context, looper, clientsettings, options,
					(LifecycleCallbacks) connectioncallbacks,
					(ConnectionFailedListener) listener);
		}

		public T buildClient(Context context, Looper looper,
				ClientSettings clientsettings, O options,
				LifecycleCallbacks connectioncallbacks,
				ConnectionFailedListener listener) {
			// Subclasses must override this overload, because the default throws and the
			// deprecated overload also ends up here.
			throw new UnsupportedOperationException(
					"buildClient must be implemented");
		}
	}

	public static abstract class ApiBase<T extends AnyClient, O> {
		public List<com.google.android.gms.common.api.Scope> getImpliedScopes(O o) {
			// By default there are no implied scopes; addApi adds whatever this returns to both
			// the requested and implied scope sets.
			return Collections.emptyList();
		}

		public int getBuilderType() {
			// Any value other than 1 leaves build() from treating this builder as the one whose
			// options set the games-options flag.
			return Integer.MAX_VALUE;
		}
	}

	final ClientBuilder builder;
	final ApiKey apiKey;
	public final String name;

	public <C extends Client> Api(java.lang.String name,
			ClientBuilder<C, O> builder, ApiKey<C> apiKey) {
		this.name = name;
		this.builder = builder;
		this.apiKey = apiKey;
	}

	public final ClientBuilder getBuilder() {
		return builder;
	}

	public final String getName() {
		return name;
	}

	public final ApiBase getBaseBuilder() {
		// Returns the same object as getBuilder, typed as its ApiBase superclass.
		return builder;
	}

	public final ClientKey getClientKey() {
		// The ApiKey is returned typed as its ClientKey superclass.
		return apiKey;
	}

	public static final class ApiKey<C extends Client> extends ClientKey<C> {

	}
}
