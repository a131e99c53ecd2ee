/*
 * Singleton converter for java.util.Date. It reports Date as its raw type and gives the date's
 * epoch milliseconds as the instant. The time system argument is ignored.
 */
package app.location;

import java.util.Date;

final class DateValueConverter extends BaseValueConverter implements InstantValueConverter, PartialValueConverter {
    static final DateValueConverter INSTANCE = new DateValueConverter();

    protected DateValueConverter() {
    }

    @Override
    public final Class<?> getRawType() {
        return Date.class;
    }

    @Override
    public final long getMillis(Object obj, TimeSystem timeSystem) {
        return ((Date) obj).getTime();
    }
}
