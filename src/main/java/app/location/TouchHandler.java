/*
 * Turns taps on RecyclerView rows into adapter positions for an ItemClickListener, using a
 * GestureDetector that is fed from onInterceptTouchEvent.
 */
package app.location;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports item taps from a RecyclerView. It never consumes events, so scrolling and child
 * handling continue.
 */
public final class TouchHandler implements RecyclerView.OnItemTouchListener {
    private ItemClickListener listener;
    private GestureDetector gestureDetector;

    public TouchHandler(Context context, RecyclerView recyclerView, ItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new LongPressGestureListener(recyclerView, listener));
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        // The order of these checks matters. The detector only receives events that land on a
        // child while a listener is set, and a click fires only when the detector reports the
        // gesture as handled, as it does for a single tap up.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(rv.getChildAdapterPosition(childView));
        }
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }
}
