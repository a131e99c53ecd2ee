package app.location;

import androidx.fragment.app.Fragment;

/**
 * A misuse of a fragment (FragmentException, TargetFragmentException): the fragment it was seen on, with the
 * message.
 */
public abstract class FragmentViolation extends RuntimeException {
    private final Fragment fragment;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    FragmentViolation(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
