/*
 * Thread-local flag whose value starts as false on every thread.
 */
package app.location;

final class BooleanThreadLocal extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return false;
    }
}
