package app;

/**
 * A duration field of a time field (TimeFieldBase).
 */
public abstract class DurationField {
}
