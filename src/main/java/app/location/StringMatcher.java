package app.location;

/**
 * Matches a list section's letter against the start of an entry's name.
 */
final class StringMatcher {

    private StringMatcher() {
    }

    static boolean matches(String value, String keyword) {
        // A case-insensitive prefix test. An empty keyword always matches; a keyword longer than
        // the value never does.
        return value.regionMatches(true, 0, keyword, 0, keyword.length());
    }
}
