package app.location;

import java.util.Map;

public interface SettingsProvider {
    /**
     * Created once when the interface loads, from a builder with its default settings.
     */
    public static final SettingsProvider PROVIDER = create();


    Map<String, String> getSettings();

    static SettingsProvider create() {
        MapSettingsProvider.Builder builder = new MapSettingsProvider.Builder();
        return new MapSettingsProvider(builder.settings);
    }
}
