/*
 * Declares a single no-argument refresh callback.
 */
package app.location;

public interface Refreshable {
    public void refresh();
}
