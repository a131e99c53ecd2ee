/*
 * Empty marker type; implementing it adds no methods.
 */
package app.location;

public interface Threshold {
}
