package app.location;

/**
 * Checks the device settings a set of location requests needs.
 */
public interface SettingsApi {
    /**
     * Returns a finished TaskResult; attach listeners to read the outcome.
     */
    TaskResult<Void> checkSettings(LocationSettingsRequest request);
}
