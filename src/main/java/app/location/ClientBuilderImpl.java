/*
 * Creates a ClientImpl from the context, looper, client settings, options and callbacks it
 * receives, passing each through unchanged.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

final class ClientBuilderImpl extends zzeq.write {
  // Builds the API client from the given options.
  @Override
  public final zzeq.addMenuProvider IconCompatParcelizer(
      Context context,
      Looper looper,
      zzjr clientSettings,
      Object apiOptions,
      LifecycleCallbacks lifecycleCallbacks,
      ConnectionFailedListener connectionFailedListener) {
    // The options arrive as Object; a non-null value of any type other than ClientOptions throws
    // ClassCastException here.
    return new ClientImpl(
        context, looper, clientSettings, (ClientOptions) apiOptions, lifecycleCallbacks, connectionFailedListener);
  }
}
