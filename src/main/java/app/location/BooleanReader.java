/*
 * Supplies one boolean value per call to read, with no arguments.
 */
package app.location;

public interface BooleanReader {
    boolean read();
}
