package app.location;

import android.util.Log;

/**
 * Logs that a task failed, under the tag of the place it ran (SafeExecutor).
 */
final class ErrorLog {
    static final ErrorLog INSTANCE = new ErrorLog();

    final void log(String tag) {
        // Logs a fixed message only; no exception or stack trace is recorded.
        Log.e(tag, "task failed");
    }
}
