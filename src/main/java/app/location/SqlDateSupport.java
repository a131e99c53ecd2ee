/*
 * Checks once, at class load, whether java.sql.Date can be loaded, and publishes the answer along
 * with SQL date adapters and factories as static fields. When the class is present, the two
 * DateKind adapters turn a java.util.Date into a java.sql.Date or a Timestamp by copying its
 * millisecond time. The three factories come from SqlDateAdapter, SqlTimeAdapter and
 * SqlTimestampAdapter. Callers should test SUPPORTS_SQL_TYPES before using the other fields.
 */
package app.location;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlDateSupport {
    public static final boolean SUPPORTS_SQL_TYPES;
    public static DateAdapter.DateKind<? extends java.util.Date> sqlDateAdapter;
    public static DateAdapter.DateKind<? extends java.util.Date> timestampAdapter;
    public static AdapterFactory dateFactory;
    public static AdapterFactory timeFactory;
    public static AdapterFactory timestampFactory;

    static {
        // java.sql is missing on some platforms, so everything stays null there
        boolean hasSqlDate;
        try {
            // Loading by name lets a missing class surface as a caught ClassNotFoundException
            // rather than failing this class's initialization.
            Class.forName("java.sql.Date");
            hasSqlDate = true;
        } catch (ClassNotFoundException ignored) {
            hasSqlDate = false;
        }
        SUPPORTS_SQL_TYPES = hasSqlDate;
        if (hasSqlDate) {
            sqlDateAdapter = new DateAdapter.DateKind<Date>(Date.class) {
                public final Date convert(java.util.Date date) {
                    // Only getTime carries over, so an input at 1000 ms yields a Date at 1000 ms.
                    return new Date(date.getTime());
                }
            };
            timestampAdapter = new DateAdapter.DateKind<Timestamp>(Timestamp.class) {
                public final Timestamp convert(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            dateFactory = SqlDateAdapter.FACTORY;
            timeFactory = SqlTimeAdapter.FACTORY;
            timestampFactory = SqlTimestampAdapter.FACTORY;
        } else {
            sqlDateAdapter = null;
            timestampAdapter = null;
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
        }
    }
}
