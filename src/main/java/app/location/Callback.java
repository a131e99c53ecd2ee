/*
 * Callback with no arguments and no result, run through invoke().
 */
package app.location;

public interface Callback {
    void invoke();
}
