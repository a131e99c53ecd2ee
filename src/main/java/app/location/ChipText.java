/*
 * Holds one shared empty KeyValueMap, built lazily on first get.
 */
package app.location;

public final class ChipText {
    public static final Supplier<KeyValueMap<String, String>> USER_CONTAINER = Suppliers.memoize(() -> new KeyValueMap.Builder<>().build());
}
