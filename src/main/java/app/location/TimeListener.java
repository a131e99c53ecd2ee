/*
 * Single-method callback that passes one long time value to its implementer.
 */
package app.location;

public interface TimeListener {
    void onTime(long time);
}
