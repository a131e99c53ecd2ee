package app.location;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments, placed by BaseActivity.showFragment.
 */
public class BaseFragment extends Fragment {
}
