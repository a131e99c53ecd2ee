/*
 * Creates and discards a SparseArray once, during class initialization; otherwise memberless.
 */
package app.location;

import android.util.SparseArray;

public final class BackgroundDrawable {
    static {
        new SparseArray<>();
    }
}
