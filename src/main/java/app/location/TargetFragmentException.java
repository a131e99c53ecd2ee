/*
 * Marks a request for a target fragment as a FragmentViolation, naming the fragment.
 */
package app.location;

import androidx.fragment.app.Fragment;

public final class TargetFragmentException extends FragmentViolation {
  public TargetFragmentException(Fragment fragment) {
    super(fragment, "Attempting to get target fragment from fragment " + fragment);
  }
}
