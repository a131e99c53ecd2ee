package app.location;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports item taps from a RecyclerListView. It never consumes events, so scrolling and child
 * handling continue.
 */
public final class TouchHandler implements RecyclerListView.ItemTouchListener {
    private ItemClickListener listener;
    private GestureDetector gestureDetector;

    public TouchHandler(Context context, RecyclerListView recyclerView, ItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new LongPressGestureListener(recyclerView, listener));
    }

    @Override
    public final boolean onInterceptTouch(RecyclerListView rv, MotionEvent e) {
        View childView = rv.findChildViewAt(e.getX(), e.getY());
        // The click fires only when the detector reports a completed gesture. A single tap-up
        // returns true there, so a press-and-drag does not count.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(RecyclerListView.positionOf(childView));
        }
        return false;
    }

    @Override
    public final void onTouch(MotionEvent e) {
    }
}
