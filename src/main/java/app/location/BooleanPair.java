/*
 * Read-only access to two boolean values, named first and second.
 */
package app.location;

public interface BooleanPair {
    boolean first();

    boolean second();
}
