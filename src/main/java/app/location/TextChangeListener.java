/*
 * Callback that receives the changed text as a single string argument.
 */
package app.location;

public interface TextChangeListener {
    void onTextChanged(String text);
}
