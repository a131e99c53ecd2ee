/*
 * Task that reports an uncaught throwable. execute first logs a crash event through the optional
 * CrashReporter and waits briefly, then sends the converted throwable through the crash API in one
 * remote call.
 */
package app.location;

import android.content.Context;
import android.os.RemoteException;

/**
 * Reports an uncaught exception.
 */
public final class UncaughtExceptionReport extends ApiTask {
  private final Throwable throwable;
  private final CrashReporter crashReporter;

  public UncaughtExceptionReport(
      Context context,
      com.google.firebase.crash.FirebaseCrash.RemoteActionCompatParcelizer errorHandler,
      Throwable throwable,
      CrashReporter crashReporter) {
    super(context, errorHandler);
    this.throwable = throwable;
    this.crashReporter = crashReporter;
  }

  @Override
  protected final void execute(CrashApi crashApi) throws RemoteException {
    CrashReporter reporter = crashReporter;
    // A null reporter skips both the analytics step and the wait, going straight to the send.
    if (reporter != null) {
      reporter.logCrashToAnalytics(true, System.currentTimeMillis());
      // Ensure the analytics event has time to be logged before allowing the process to continue.
      try {
        Thread.sleep(/* millis= */ 200);
      } catch (InterruptedException e) {
        // An interrupt during the wait throws before the send, so the throwable is not reported in
        // that case.
        throw new IllegalStateException("Failed to wait for analytics event to be logged");
      }
    }
    // The throwable passes through CertificateConverter.convert before the remote send.
    crashApi.send(CertificateConverter.convert(throwable));
  }

  @Override
  protected final boolean isFireAndForget() {
    return true;
  }

  @Override
  protected final String getErrorMessage() {
    return "Failed to report uncaught exception";
  }
}
