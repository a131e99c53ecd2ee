/*
 * Client for a bound auth service that gives its base class the service descriptor, start action,
 * minimum APK version and extra arguments, and turns a returned binder into an AuthServiceProxy.
 * The constructor fixes the extra-argument bundle once, and isAuthRequired derives its answer from
 * the client settings.
 */
package app.location;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

public final class AuthServiceClient extends BaseServiceClient {
   private final Bundle extras;

   public AuthServiceClient(Context context, Looper looper, ClientSettings settings, BundleOptions options, LifecycleCallbacks callbacks, ConnectionFailedListener failedListener) {
      super(context, looper, 16, settings, callbacks, failedListener);
      Bundle bundle;
      // A null options yields a fresh empty Bundle instead of null.
      if (options == null) {
         bundle = new Bundle();
      } else {
         bundle = options.getBundle();
      }

      this.extras = bundle;
   }

   public final boolean isAuthRequired() {
      ClientSettings settings = this.getClientSettings();
      // True only when an account name is set and the default scope set is non-empty; a null or
      // empty account name gives false without checking scopes.
      return !TextUtils.isEmpty(settings.getAccountName()) && !settings.getScopes(GoogleScopes.Scopes.DEFAULT).isEmpty();
   }

   public final IInterface createServiceInterface(IBinder binder) {
      Object proxy;
      // A null binder yields a null interface.
      if (binder == null) {
         proxy = null;
      } else {
         // Reuses the object registered under this descriptor when it is already an
         // AuthServiceProxy; otherwise the raw binder is wrapped in a new proxy.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
         if (local instanceof AuthServiceProxy) {
            proxy = (AuthServiceProxy)local;
         } else {
            proxy = new AuthServiceProxy(binder);
         }
      }

      return (IInterface)proxy;
   }

   public final String getServiceDescriptor() {
      // Must match the descriptor used for the lookup above and in AuthServiceProxy.
      return "com.google.android.gms.auth.api.internal.IAuthService";
   }

   public final Bundle getExtraArgs() {
      return this.extras;
   }

   public final boolean requiresSignIn() {
      return true;
   }

   public final int getMinApkVersion() {
      return 12451000;
   }

   public final String getStartServiceAction() {
      return "com.google.android.gms.auth.service.START";
   }
}
