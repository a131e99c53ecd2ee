/*
 * Callback that receives a selected item's string value together with its position.
 */
package app.location;

public interface OnItemSelectedListener {
    void onItemSelected(String value, int position);
}
