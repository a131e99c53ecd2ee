package app.location;

/**
 * Base of the compatibility helpers (ReceiverCompat).
 */
public class CompatBase {
}
