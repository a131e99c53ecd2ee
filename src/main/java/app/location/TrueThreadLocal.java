/*
 * Thread-local value that reads as Boolean.TRUE in each thread until that thread sets its own
 * value.
 */
package app.location;

final class TrueThreadLocal extends ThreadLocal {
    TrueThreadLocal() {
    }

    protected final Object initialValue() {
        return Boolean.TRUE;
    }
}
