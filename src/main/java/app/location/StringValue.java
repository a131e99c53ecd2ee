package app.location;

/**
 * A string value of the tag script; its iterators (KeyIterator, StringCharIterator, StringIndexIterator) read its
 * text.
 */
final class StringValue {
    private final String text;

    StringValue(String text) {
        this.text = text;
    }

    /**
     * Static access for the iterators, while the field itself stays private.
     */
    static String textOf(StringValue value) {
        return value.text;
    }
}
