/*
 * Builds two shared map field handlers once, at class load: the lite one directly, and the full
 * one by loading a class by name and calling its no-argument constructor.
 */
package app.location;

final class MapFieldHandlers {
    private static final MapFieldHandler FULL_SCHEMA = loadFullSchema();
    private static final MapFieldHandler LITE_SCHEMA = new ExecutorFactory3.LiteHandler();

    static MapFieldHandler full() {
        return FULL_SCHEMA;
    }

    static MapFieldHandler lite() {
        return LITE_SCHEMA;
    }

    // The full schema is optional; null when it cannot be loaded
    private static MapFieldHandler loadFullSchema() {
        try {
            return (MapFieldHandler) Class.forName("androidx.datastore.preferences.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            // Catching Exception covers a missing class, a missing constructor, a throwing
            // constructor and a failed cast alike.
            return null;
        }
    }
}
