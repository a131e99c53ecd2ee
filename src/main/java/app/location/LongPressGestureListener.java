/*
 * Gesture callbacks for the detector inside TouchHandler. Returning true from onSingleTapUp makes
 * GestureDetector.onTouchEvent report a finished tap as handled, and that is the signal
 * TouchHandler uses to fire an item click.
 */
package app.location;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

final class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {

    private ItemClickListener listener;

    LongPressGestureListener(RecyclerView recyclerView, ItemClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    private RecyclerView recyclerView;

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && listener != null) {
            recyclerView.getChildAdapterPosition(childView);
        }
    }

}
