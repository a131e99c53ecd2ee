package app.location;

/**
 * Base of a duration (DurationBase).
 */
public abstract class ReadableDurationBase {
}
