/*
 * ListenerException subtype offering only the listener-carrying and empty constructors.
 */
package app.location;

public class ListenerDetailException extends ListenerException {
    public ListenerDetailException(ErrorListener readableCat) {
        super(readableCat);
    }

    public ListenerDetailException() {
    }

}
