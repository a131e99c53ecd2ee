/*
 * Immutable pair of an optional Long and an optional TimeZone. The constructor is private, so the
 * shared EMPTY instance, with both fields null, is the only instance this class makes.
 */
package app.location;

import java.util.TimeZone;

public final class DirectCallInternal {

    public static final DirectCallInternal EMPTY = new DirectCallInternal(null, null);

    public final Long longValue;
    public final TimeZone timeZone;

    private DirectCallInternal(Long longValue, TimeZone timeZone) {
        this.longValue = longValue;
        this.timeZone = timeZone;
    }
}
