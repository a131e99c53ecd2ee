package app.location;

public final class TargetFragmentException extends FragmentViolation {
  /**
   * The message includes the fragment's string form.
   */
  public TargetFragmentException(AppFragment fragment) {
    super(fragment, "Attempting to get target fragment from fragment " + fragment);
  }
}
