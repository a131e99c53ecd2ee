/*
 * Declares three no-argument callbacks: open, close and refresh.
 */
package app.location;

public interface FragmentCallbacks {
    void onOpen();
    void onClose();
    void onRefresh();
}
