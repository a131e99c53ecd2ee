/*
 * Handles taps for the zoom view: when the second tap of a double tap lifts, it makes the session
 * non-interactive and zooms in over 400, consuming double-tap events.
 */
package app.location;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TapListener extends GestureDetector.SimpleOnGestureListener {

    private ScaleSetupCallback outer;

    private ZoomController zoomController;

    TapListener(ScaleSetupCallback outer, ZoomController zoomController) {
        this.outer = outer;
        this.zoomController = zoomController;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        // onDoubleTapEvent receives the down, move and up events of the second tap, so acting only
        // on ACTION_UP zooms once per double tap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outer.view.disableSession();
            zoomController.zoom(ZoomValues.zoomIn(), 400, null);
        }
        return true;
    }

    /**
     * Returning false leaves plain double-tap and single-tap confirmation unconsumed.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }
}
