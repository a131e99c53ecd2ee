/*
 * Gives each thread Long 0 on its first get() before any set().
 */
package app.location;

public final class ZeroLongThreadLocal extends ThreadLocal {

    @Override
    protected final Object initialValue() {
        return Long.valueOf(0);
    }
}
