package app.location;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The decoration of a dialog's list: it draws nothing of its own.
 */
final class ListDecoration extends RecyclerView.ItemDecoration {

    /**
     * With nothing overridden, items keep zero offsets and nothing extra is drawn.
     */
    ListDecoration(Context context) {
    }
}
