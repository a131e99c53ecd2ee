package app.location;

/**
 * The logger the custom-key map ({@code KeysMap}) fetches where it drops a
 * key over its limit; it holds nothing, and the map writes nothing through it.
 */
final class AttributeLogger {
    /**
     * The only instance, since the constructor is private.
     */
    private static final AttributeLogger INSTANCE = new AttributeLogger();

    private AttributeLogger() {
    }

    static AttributeLogger getInstance() {
        return INSTANCE;
    }
}
