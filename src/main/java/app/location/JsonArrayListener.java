/*
 * Single-method callback that hands a JSONArray to whatever class implements it.
 */
package app.location;

import org.json.JSONArray;

public interface JsonArrayListener {
    void onJsonArray(JSONArray array);
}
