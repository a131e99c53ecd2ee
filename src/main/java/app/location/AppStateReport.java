/*
 * Tells the crash API whether the app is in the foreground, as an ApiTask subclass.
 */
package app.location;

import android.content.Context;
import android.os.RemoteException;

/**
 * Reports the app state.
 */
public final class AppStateReport extends ApiTask {
  private final boolean foreground;

  public AppStateReport(
      Context context,
      com.google.firebase.crash.FirebaseCrash.RemoteActionCompatParcelizer errorHandler,
      boolean foreground) {
    super(context, errorHandler);
    this.foreground = foreground;
  }

  @Override
  protected final String getErrorMessage() {
    // The message embeds the flag, for example "Failed to setAppState to true".
    return "Failed to setAppState to " + foreground;
  }

  @Override
  protected final void execute(CrashApi crashApi) throws RemoteException {
    crashApi.setAppState(foreground);
  }
}
