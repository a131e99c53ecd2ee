package app.location;

import android.util.AndroidRuntimeException;

/**
 * Unchecked, so it can be thrown without being declared.
 */
final class ConditionException extends AndroidRuntimeException {
  /**
   * Creates ConditionException with a descriptive message.
   *
   * @param message a descriptive message indicating the cause of this exception.
   */
  public ConditionException(String message) {
    super(message);
  }
}
