/*
 * Marker interface with no methods; DefaultCallback implements it.
 */
package app.location;

public interface Callback2 {
}
