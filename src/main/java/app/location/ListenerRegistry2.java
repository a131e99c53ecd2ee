package app.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds a collection of Flag listeners; the constructor builds two further lists that are
 * discarded immediately.
 */
public final class ListenerRegistry2 {
    final Collection<Flag> listeners = new ArrayList<>();

    public ListenerRegistry2() {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Forwards initialization to the flag store held by the FlagRegistry singleton.
     */
    public static void initialize(Context context) {
        FlagRegistry.getInstance().flagStore.initialize(context);
    }
}
