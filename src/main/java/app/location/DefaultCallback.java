/*
 * Empty Callback2 that CallbackHolder uses as its initial value.
 */
package app.location;

final class DefaultCallback implements Callback2 {
    public DefaultCallback() {
    }
}
