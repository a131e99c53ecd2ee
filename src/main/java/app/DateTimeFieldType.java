package app;

/**
 * A type of date-time field that a TimeFieldBase reads by.
 */
public abstract class DateTimeFieldType {
}
