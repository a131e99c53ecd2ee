/*
 * Checked exception that may carry an ErrorListener; the cause-taking and no-argument constructors
 * leave listener null.
 */
package app.location;

public class ListenerException extends Exception {
    public final ErrorListener listener;

    public ListenerException(Throwable t) {
        super(t);
        this.listener = null;
    }

    public ListenerException(ErrorListener categoryOrNull) {
        super();
        this.listener = categoryOrNull;
    }

    public ListenerException() {
        super();
        this.listener = null;
    }
}
