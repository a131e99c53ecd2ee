/*
 * Turns a String into epoch milliseconds or into partial field values by parsing it with a date
 * parser set to the given chronology; INSTANCE is the shared instance.
 */
package app.location;

final class StringConverter extends AbstractConverter implements InstantConverter, PartialConverter {

    static final StringConverter INSTANCE = new StringConverter();

    protected StringConverter() {
    }

    @Override
    public final long toMillis(Object obj, Chronology chronology) {
        // Parsing uses the default parser, not one supplied by the caller.
        return DateFormats.Defaults.parser().withChronology(chronology).parseMillis((String) obj);
    }

    @Override
    public final int[] toPartialValues(DateTimeFieldType dateTimeFieldType, Object obj, Chronology chronology, DateParser parser) {
        // A parser bound to a zone moves the chronology into that zone first
        if (parser.zone != null) {
            chronology = chronology.withZone(parser.zone);
        }
        // The parsed millisecond value is split by the chronology into one value per requested
        // field type.
        return chronology.fieldValues(dateTimeFieldType, parser.withChronology(chronology).parseMillis((String) obj));
    }

    @Override
    public final Class<?> getJavaType() {
        return String.class;
    }
}
