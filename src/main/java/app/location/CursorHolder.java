/*
 * Holds a single public Cursor field that callers assign and read directly.
 */
package app.location;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    private CursorHolder() {
    }

    public CursorHolder(EmptyHolder2 emptyHolder2) {
        this();
    }
}
