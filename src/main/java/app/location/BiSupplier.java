/*
 * Declares a generic supplier whose get takes no arguments and returns a value of type R.
 */
package app.location;

public interface BiSupplier<T1, T2, R> {
    R get();
}
