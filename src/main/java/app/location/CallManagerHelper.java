/*
 * Adds a line to the path that ends at x with y fixed at zero.
 */
package app.location;

public class CallManagerHelper {

    public void update(float x, float y, float z, PathBuilder path) {
        path.lineTo(x, 0f);
    }
}
