/*
 * Stateless marker type, accepted as a parameter by CallableResult's constructor.
 */
package app.location;

public final class EmptyMarker {
}
