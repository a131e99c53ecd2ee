/*
 * Callback with one method, onDismiss, taking no arguments and returning nothing.
 */
package app.location;

public interface DismissListener {
    void onDismiss();
}
