package app.location;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler that also keeps a reference to the main looper.
 */
public class MainThreadHandler extends Handler {

  /**
   * Main looper kept separate from whichever looper this handler uses.
   */
  private final Looper mainLooper = Looper.getMainLooper();

  /**
   * Uses the looper of the current thread.
   */
  public MainThreadHandler() {
  }

  /**
   * Uses the given looper.
   */
  public MainThreadHandler(Looper looper) {
    // Handles messages on the thread of the given looper.
    super(looper);
  }

  /**
   * Uses the given looper and callback.
   */
  public MainThreadHandler(Looper looper, Callback callback) {
    super(looper, callback);
  }

}
