package app.location;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Editor of a MemorySharedPreferences: puts and removals wait until commit or apply, which write them into the
 * preferences' map (after a clear, if one was asked) and tell its listeners each changed key.
 */
final class MemoryEditor implements SharedPreferences.Editor {
    private final MemorySharedPreferences preferences;
    /**
     * Keyed by name, so a second put or remove of one key before commit replaces the first.
     */
    private final Map<String, Object> changes = new HashMap<>();
    private boolean clear;

    MemoryEditor(MemorySharedPreferences preferences) {
        this.preferences = preferences;
    }

    private SharedPreferences.Editor put(String key, Object value) {
        changes.put(key, value);
        return this;
    }

    @Override
    public final SharedPreferences.Editor putString(String key, String value) {
        return put(key, value);
    }

    @Override
    public final SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        // The set is copied, so later changes to the caller's set do not reach the stored value. A
        // null set becomes a removal.
        return put(key, values == null ? null : new HashSet<>(values));
    }

    @Override
    public final SharedPreferences.Editor putInt(String key, int value) {
        return put(key, value);
    }

    @Override
    public final SharedPreferences.Editor putLong(String key, long value) {
        return put(key, value);
    }

    @Override
    public final SharedPreferences.Editor putFloat(String key, float value) {
        return put(key, value);
    }

    @Override
    public final SharedPreferences.Editor putBoolean(String key, boolean value) {
        return put(key, value);
    }

    // A removal is a null value: commit drops the key.
    @Override
    public final SharedPreferences.Editor remove(String key) {
        return put(key, null);
    }

    @Override
    public final SharedPreferences.Editor clear() {
        clear = true;
        return this;
    }

    @Override
    public final boolean commit() {
        Map<String, Object> values = MemorySharedPreferences.getValues(preferences);
        // The clear runs before the queued changes, so puts made in the same edit as clear survive
        // it.
        if (clear) {
            values.clear();
            clear = false;
        }
        for (Map.Entry<String, Object> change : changes.entrySet()) {
            if (change.getValue() == null) {
                values.remove(change.getKey());
            } else {
                values.put(change.getKey(), change.getValue());
            }
            // Listeners hear once per changed key, removals included, right after that key is
            // written. A clear alone notifies none.
            for (Object listener : MemorySharedPreferences.getListeners(preferences)) {
                ((SharedPreferences.OnSharedPreferenceChangeListener) listener).onSharedPreferenceChanged(preferences, change.getKey());
            }
        }
        // Emptied so the editor can be reused. A second commit without new edits writes and
        // notifies nothing.
        changes.clear();
        return true;
    }

    @Override
    public final void apply() {
        // apply does the same work as commit, synchronously on the calling thread.
        commit();
    }
}
