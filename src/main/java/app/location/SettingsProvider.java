package app.location;

public interface SettingsProvider {
    Settings getSettings();

    final class DefaultSettingsProvider implements SettingsProvider {
        /**
         * Built once, so every caller gets the same default settings instance.
         */
        private final Settings settings = new Settings.Builder().build();

        @Override
        public final Settings getSettings() {
            return this.settings;
        }
    }
}
