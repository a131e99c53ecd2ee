/*
 * Bridges a host's lifecycle calls to a LifecycleDelegate that may not exist yet. Until it exists,
 * each call is wrapped as a PendingAction in a queue, saved-state bundles are merged into a
 * buffer, and createDelegate is asked for the delegate. DelegateCallbackImpl later installs the
 * delegate and replays the queue. Teardown calls prune queued actions from the tail instead, and
 * onCreateView shows an availability error view while there is no delegate.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

public abstract class FragmentDelegate<T extends LifecycleDelegate> {
    private LifecycleDelegate delegate;
    private Bundle savedState;
    private LinkedList pendingActions;
    private final DelegateCallback callback = new DelegateCallbackImpl(this);

    /**
     * Pops actions off the end while their state is at least the given level, and stops at the
     * first lower one. For example, with states 1, 2 and 4 queued, level 2 leaves only the state-1
     * action. Anything queued before a lower-state action is never examined.
     */
    private final void removeStatesAtOrAbove(int state) {
        while (!pendingActions.isEmpty() && ((PendingAction) pendingActions.getLast()).getState() >= state) {
            pendingActions.removeLast();
        }
    }

    public void onDestroy() {
        LifecycleDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onDestroy();
        } else {
            // With no delegate, destruction cancels queued actions of state 1 and above instead of
            // forwarding.
            removeStatesAtOrAbove(1);
        }
    }

    public void onConfigurationChanged() {
        addPendingAction(null, new LastInstanceOperation(this));
    }

    /**
     * With no delegate yet, state received earlier is written back out, so it survives until the
     * next creation.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (delegate != null) {
            delegate.onSaveInstanceState(outState);
        } else if (savedState != null) {
            outState.putAll(savedState);
        }
    }

    /**
     * This call is not queued: a low-memory signal that arrives with no delegate is dropped.
     */
    public void onLowMemory() {
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    public void onActivityCreated(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        addPendingAction(savedInstanceState, new ActivityCreateOperation(this, activity, attrs, savedInstanceState));
    }

    public void onCreate(Bundle savedInstanceState) {
        addPendingAction(savedInstanceState, new BundleOperation(this, savedInstanceState));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        // The frame is returned at once and handed to the queued operation, which can fill it once
        // the delegate exists.
        addPendingAction(savedInstanceState, new ViewInflateOperation(this, frameLayout, inflater, container, savedInstanceState));
        // This is checked after addPendingAction because createDelegate may deliver the delegate
        // synchronously, which replays the inflate action at once.
        if (delegate == null) {
            onDelegateUnavailable(frameLayout);
        }
        return frameLayout;
    }

    public void onStart() {
        addPendingAction(null, new StartOperation(this));
    }

    public void onResume() {
        LifecycleDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onResume();
        } else {
            addPendingAction(null, new ResumeOperation(this));
        }
    }

    public void onPause() {
        LifecycleDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onPause();
        } else {
            removeStatesAtOrAbove(2);
        }
    }

    public void onStop() {
        LifecycleDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onStop();
        } else {
            removeStatesAtOrAbove(4);
        }
    }

    protected abstract void createDelegate(DelegateCallback<T> callback);

    public T getDelegate() {
        return (T) this.delegate;
    }

    /**
     * Runs the action immediately when a delegate exists. Otherwise it queues the action and
     * requests a delegate, so createDelegate can be called many times before one arrives and must
     * tolerate repeated calls.
     */
    private final void addPendingAction(Bundle savedInstanceState, PendingAction action) {
        LifecycleDelegate delegate = this.delegate;
        if (delegate != null) {
            action.execute(delegate);
            return;
        }
        if (pendingActions == null) {
            pendingActions = new LinkedList<>();
        }
        // The action is queued before createDelegate runs, so a callback delivered synchronously
        // still replays it.
        pendingActions.add(action);
        if (savedInstanceState != null) {
            Bundle bundle = this.savedState;
            if (bundle == null) {
                // The first bundle is cloned, so later putAll merges do not write into the
                // caller's bundle. Later bundles overwrite keys with the same name.
                this.savedState = (Bundle) savedInstanceState.clone();
            } else {
                bundle.putAll(savedInstanceState);
            }
        }
        createDelegate(callback);
    }

    protected void onDelegateUnavailable(FrameLayout frame) {
        showErrorView(frame);
    }

    /**
     * Builds the fallback UI: a vertical layout holding a title for the current Play services
     * status. When a resolution intent exists, it also adds a button whose click listener receives
     * the context and that intent.
     */
    public static void showErrorView(FrameLayout frame) {
        ApiAvailability apiAvailability = ApiAvailability.getInstance();
        Context context = frame.getContext();
        int playServicesStatus = apiAvailability.isGooglePlayServicesAvailable(context);
        String errName = ErrorStrings.getErrorTitle(context, playServicesStatus);
        String installText = ErrorStrings.getErrorButtonText(context, playServicesStatus);
        LinearLayout layout = new LinearLayout(frame.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // -2 is WRAP_CONTENT for both width and height.
        layout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        frame.addView(layout);
        TextView text = new TextView(frame.getContext());
        text.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        text.setText(errName);
        layout.addView(text);
        Intent playServicesAction = apiAvailability.getErrorResolutionIntent(context, playServicesStatus, null);
        if (playServicesAction != null) {
            Button installBtn = new Button(context);
            installBtn.setId(android.R.id.button1);
            installBtn.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            installBtn.setText(installText);
            layout.addView(installBtn);
            installBtn.setOnClickListener(new InstallClickListener(context, playServicesAction));
        }
    }

    /**
     * Static accessors let DelegateCallbackImpl read and write the private delegate, queue and
     * saved state.
     */
    static void setDelegate(FragmentDelegate fragmentDelegate, LifecycleDelegate delegate) {
        fragmentDelegate.delegate = delegate;
    }

    static LifecycleDelegate getDelegate(FragmentDelegate fragmentDelegate) {
        return fragmentDelegate.delegate;
    }

    static LinkedList getPendingActions(FragmentDelegate fragmentDelegate) {
        return fragmentDelegate.pendingActions;
    }

    /**
     * Called once the delegate is installed, because onSaveInstanceState then asks the delegate
     * instead of this buffer.
     */
    static void clearSavedState(FragmentDelegate fragmentDelegate, Bundle bundle) {
        fragmentDelegate.savedState = null;
    }
}
