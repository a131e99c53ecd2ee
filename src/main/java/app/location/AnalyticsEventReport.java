/*
 * Wraps one analytics event as a task for the ApiTask base class, which gets the context and error
 * handler and has execute called with a CrashApi.
 */
package app.location;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Logs an analytics event.
 */
public final class AnalyticsEventReport extends ApiTask {
  private final String eventName;
  private final long timestamp;
  private final Bundle params;

  public AnalyticsEventReport(
      Context context,
      com.google.firebase.crash.FirebaseCrash.RemoteActionCompatParcelizer errorHandler,
      String eventName,
      long timestamp,
      Bundle params) {
    super(context, errorHandler);
    this.eventName = eventName;
    this.timestamp = timestamp;
    this.params = params;
  }

  @Override
  protected final void execute(CrashApi crashApi) throws RemoteException {
    // Forwards the stored name, timestamp and parameter bundle unchanged in one remote call.
    crashApi.logEvent(eventName, timestamp, params);
  }

  @Override
  protected final boolean isFireAndForget() {
    return true;
  }

  @Override
  protected final String getErrorMessage() {
    return "Failed to log analytics event";
  }
}
