/*
 * Value handler that invokes a method on the held back-press dispatcher each time it receives a
 * value, but only when the static platform support check passes.
 */
package app.location;

import androidx.activity.OnBackPressedDispatcher;

public final class DispatcherCallback implements ValueHandler {
    public final OnBackPressedDispatcher dispatcher;

    public DispatcherCallback(OnBackPressedDispatcher onBackPressedDispatcher) {
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override
    public final void handle(Object obj) {
        OnBackPressedDispatcher onBackPressedDispatcher = this.dispatcher;
        // The received value is not used; only the static check decides.
        if (PlatformSupport.isSupported()) {
            onBackPressedDispatcher.IconCompatParcelizer();
        }
    }
}
