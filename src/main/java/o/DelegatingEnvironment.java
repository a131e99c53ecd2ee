/*
 * Implements EnvironmentProvider by forwarding each call to one delegate, which is fixed at
 * construction. Every accessor returns what a delegate method returns, and the three void actions
 * act on the delegate or on the object its addOnNewIntentListener returns.
 */
package o;

import android.content.Context;

public class DelegatingEnvironment implements EnvironmentProvider {
    /**
     * Assigned once in the constructor; every method here reads through it.
     */
    public final DirectCallImpl$startRecording$1 delegate;

    @Override
    public Context getContext() {
        return this.delegate.IconCompatParcelizer();
    }

    @Override
    public Clock2 getClock() {
        return this.delegate._access$001();
    }

    @Override
    public DirectCallImpl$captureVideoView$3 initViewTreeOwners() {
        return this.delegate.initViewTreeOwners();
    }

    @Override
    public DirectCallImpl$setConnectionQualityListener$1$1 addOnNewIntentListener() {
        return this.delegate.addOnNewIntentListener();
    }

    @Override
    public getCurrentAudioDevice read() {
        return this.delegate.read();
    }

    public removeConnectionQualityListener getConnectionQualityRemover() {
        return this.delegate.getLastCustomNonConfigurationInstance();
    }

    public getDuration getDuration() {
        return this.delegate.getDefaultViewModelProviderFactory();
    }

    public onRemoteParticipantExited getParticipantExitListener() {
        return this.delegate.onConfigurationChanged();
    }

    public DirectCallImpl$dispatchEvent$7 getEventDispatcher() {
        return this.delegate.getSavedStateRegistry();
    }

    public DirectCallImpl$captureVideoView$2 getCaptureVideoViewHelper() {
        return this.delegate.getActivityResultRegistry();
    }

    /**
     * Package-private, so instances are created only from package o; the static call runs on the
     * delegate before the field is set.
     */
    DelegatingEnvironment(DirectCallImpl$startRecording$1 delegate) {
        getDefaultViewModelProviderFactory.write(delegate);
        this.delegate = delegate;
    }

    public void onPanelMenu() {
        this.delegate.onCreatePanelMenu();
    }

    public void refreshDefaultViewModel() {
        // Acts on the object returned by addOnNewIntentListener, the same object this class's own
        // addOnNewIntentListener returns, not on the delegate directly.
        this.delegate.addOnNewIntentListener().getDefaultViewModelProviderFactory();
    }

    public void getLifecycle() {
        this.delegate.addOnNewIntentListener().getLifecycle();
    }
}
