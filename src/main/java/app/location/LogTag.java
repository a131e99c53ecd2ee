/*
 * Checks a log tag when it is built: null throws NullPointerException and more than 23 characters
 * throws IllegalArgumentException. An empty suffix is stored as null.
 */
package app.location;

public final class LogTag {
    private final String tag;
    private final String suffix;

    public LogTag(String tag) {
        this(tag, null);
    }

    private LogTag(String tag, String suffix) {
        if (tag == null) {
            throw new NullPointerException("log tag cannot be null");
        }
        // A 23-character tag is accepted; a 24-character tag throws.
        if (!(tag.length() <= 23)) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", tag, 23));
        }
        this.tag = tag;
        this.suffix = (suffix != null && suffix.length() > 0) ? suffix : null;
    }
}
