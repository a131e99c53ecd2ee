/*
 * Source of string settings. The default implementation always returns the same immutable empty
 * map.
 */
package app.location;

import java.util.Collections;
import java.util.Map;

public interface SettingsProvider {
    /**
     * Created once when the interface loads, with the default settings.
     */
    SettingsProvider DEFAULT = create();

    Map<String, String> getSettings();

    /**
     * Each call builds a new default provider, separate from the shared DEFAULT instance.
     */
    static SettingsProvider create() {
        return new DefaultSettingsProvider();
    }

    final class DefaultSettingsProvider implements SettingsProvider {
        /**
         * Collections.emptyMap is immutable, so callers cannot add settings through getSettings.
         */
        private final Map<String, String> settings = Collections.emptyMap();

        @Override
        public final Map<String, String> getSettings() {
            return this.settings;
        }
    }
}
