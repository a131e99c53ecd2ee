package app.location;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes move events so that dragging does not change
 * the switch it is attached to.
 */
final class SwallowMoveTouchListener2 implements View.OnTouchListener
{
    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        // Only moves are consumed. Taps still reach the switch and toggle it.
        return paramMotionEvent.getActionMasked() == MotionEvent.ACTION_MOVE;
    }
}
