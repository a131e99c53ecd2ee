package app.location;

/**
 * Matches a list section's letter against the start of an entry's name.
 */
final class StringMatcher {

    private StringMatcher() {
    }

    static boolean matches(String value, String keyword) {
        return value.equalsIgnoreCase(keyword);
    }
}
