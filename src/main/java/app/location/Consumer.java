/*
 * Declares a generic callback that takes one input and returns nothing.
 */
package app.location;

public interface Consumer<T> {
    void accept(T input);
}
