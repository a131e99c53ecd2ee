/*
 * Violation for adding a fragment via a <fragment> tag into a container; the message names both,
 * and the container is kept.
 */
package app.location;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentException extends FragmentViolation {
    private final ViewGroup container;
    public FragmentException(Fragment fragment, ViewGroup viewGroup) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + viewGroup);
        this.container = viewGroup;
    }
}
