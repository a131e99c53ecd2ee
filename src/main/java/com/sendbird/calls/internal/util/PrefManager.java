/*
 * Stores a set of message ids in a private SharedPreferences file through one process-wide
 * PrefManager, which Companion.getInstance builds on its first call and returns afterwards.
 */
package com.sendbird.calls.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrefManager {
    public static final Companion Companion = new Companion(null);
    private static final String PREF_NAME = "sendbird_call_sdk";
    private static final String PREF_KEY_MESSAGE_IDS = "message_ids";
    /**
     * The volatile field makes the stored instance visible across threads.
     */
    private static volatile PrefManager instance;

    private final SharedPreferences pref;

    private PrefManager(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        this.pref = sharedPreferences;
    }

    public PrefManager(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    public final void setMessageIds(Set messageIds) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the call does not wait for storage.
        this.pref.edit().putStringSet(PREF_KEY_MESSAGE_IDS, messageIds).apply();
    }

    public final Set getMessageIds() {
        // Returns null when no set was ever stored.
        return this.pref.getStringSet(PREF_KEY_MESSAGE_IDS, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public final PrefManager getInstance(Context context) {
            PrefManager manager;
            synchronized (this) {
                manager = PrefManager.instance;
                // Only the first caller's context is used; later calls return the same object
                // whatever context they pass.
                if (manager == null) {
                    synchronized (this) {
                        manager = PrefManager.instance;
                        if (manager == null) {
                            manager = new PrefManager(context, null);
                            PrefManager.instance = manager;
                        }
                    }
                }
            }
            return manager;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
