/*
 * Implements SharedPreferences reads over an in-memory HashMap. Every typed getter goes through
 * getValue, which returns the stored object or the caller's default. edit returns a MemoryEditor
 * built with this instance, and the static getValues and getListeners accessors expose the same
 * map and listener set to other classes in the package.
 */
package app.location;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MemorySharedPreferences implements SharedPreferences {

    private final Set<OnSharedPreferenceChangeListener> listeners = new HashSet();
    private final Map<String, Object> values = new HashMap();

    public MemorySharedPreferences() {
    }

    @Override
    public final float getFloat(String str, float f) {
        // Primitive getters box the default so it can pass through getValue, then unbox the
        // result. For example, getInt("k", 5) on a missing key returns 5.
        return ((Float) getValue(str, Float.valueOf(f))).floatValue();
    }

    @Override
    public final int getInt(String str, int i) {
        return ((Integer) getValue(str, Integer.valueOf(i))).intValue();
    }

    @Override
    public final long getLong(String str, long j) {
        return ((Long) getValue(str, Long.valueOf(j))).longValue();
    }

    @Override
    public final Editor edit() {
        return new MemoryEditor(this);
    }

    /**
     * A key that maps to null is treated as absent. The cast is unchecked, so a mismatched type
     * fails at the caller's cast instead: an Integer read through getLong throws
     * ClassCastException there.
     */
    private final <T> T getValue(String str, T t) {
        Object obj = this.values.get(str);
        if (obj != null) {
            return (T) obj;
        }
        return t;
    }

    @Override
    public final String getString(String str, String str2) {
        return (String) getValue(str, str2);
    }

    /**
     * Returns the backing map itself rather than a copy, so callers see later changes and can
     * alter stored values.
     */
    public final Map<String, ?> getAll() {
        return this.values;
    }

    @Override
    public final Set<String> getStringSet(String str, Set<String> set) {
        return (Set) getValue(str, set);
    }

    /**
     * Listeners are kept in a HashSet, so registering the same listener twice keeps one entry, and
     * a single unregister removes it.
     */
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.listeners.add(onSharedPreferenceChangeListener);
    }

    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.listeners.remove(onSharedPreferenceChangeListener);
    }

    @Override
    public final boolean contains(String str) {
        // Returns true even when the key maps to null, while the getters treat that key as absent
        // and return the default.
        return this.values.containsKey(str);
    }

    @Override
    public final boolean getBoolean(String str, boolean z) {
        return ((Boolean) getValue(str, Boolean.valueOf(z))).booleanValue();
    }

    static Map getValues(MemorySharedPreferences preferences) {
        return preferences.values;
    }

    static Set getListeners(MemorySharedPreferences preferences) {
        return preferences.listeners;
    }
}
