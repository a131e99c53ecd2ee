package app.location;

/**
 * An identifier that wraps a value (IdentifierValue).
 */
abstract class Identifier {
    /**
     * Each subclass decides what value it wraps.
     */
    abstract Object value();
}
