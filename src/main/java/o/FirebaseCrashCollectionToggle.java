/*
 * When invoked, applies a crash-collection on/off choice captured at construction, ignoring its
 * argument. If shouldApply is set, it updates FirebaseCrash's in-memory state and stores the
 * choice in shared preferences; otherwise it does nothing.
 */
package o;

import com.google.firebase.crash.FirebaseCrash;

public final class FirebaseCrashCollectionToggle implements SendBirdCall$$ExternalSyntheticLambda0
{
    private final FirebaseCrash crash;
    private final boolean shouldApply;
    private final boolean collectionEnabled;
    
    @Override
    public final void RemoteActionCompatParcelizer(final Object o) {
        final FirebaseCrash crash = this.crash;
        final boolean shouldApply = this.shouldApply;
        final boolean collectionEnabled = this.collectionEnabled;
        if (shouldApply) {
            crash.IconCompatParcelizer_3.set(collectionEnabled ? FirebaseCrash.IconCompatParcelizer.ENABLED : FirebaseCrash.IconCompatParcelizer.DISABLED);
            // Mode 0 is MODE_PRIVATE, and apply() writes to disk asynchronously.
            crash.read.getSharedPreferences("FirebaseCrashSharedPrefs", 0).edit().putBoolean("firebase_crash_collection_enabled", collectionEnabled).apply();
        }
    }

    public FirebaseCrashCollectionToggle(final FirebaseCrash crash, final boolean shouldApply, final boolean collectionEnabled) {
        this.crash = crash;
        this.shouldApply = shouldApply;
        this.collectionEnabled = collectionEnabled;
    }
}
