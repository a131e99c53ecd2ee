/*
 * Single-method check that reports whether an integer index is valid.
 */
package app.location;

public interface IndexValidator {
    boolean isValid(int index);
}
