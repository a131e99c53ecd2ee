package app;

/**
 * The range field of a time field (TimeFieldBase.getRangeField).
 */
public abstract class RangeField {
}
