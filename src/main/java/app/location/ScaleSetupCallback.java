/*
 * Wraps a caller's ControllerCallback so that, once the controller is ready, the view gets a pinch
 * detector that turns finger-span changes into controller zooms and a tap detector, and only then
 * is the wrapped callback told. The view's lastSpan and lastScaleTime fields carry the pinch state
 * from one scale event to the next.
 */
package app.location;

import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

final class ScaleSetupCallback implements ControllerCallback {

    final ZoomGestureView view;

    private ControllerCallback callback;

    ScaleSetupCallback(ZoomGestureView view, ControllerCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onReady(final ZoomController controller) {
        view.scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public final boolean onScale(ScaleGestureDetector detector) {
                // Right after onScaleBegin lastSpan is -1, so the first scale event only records a
                // baseline span and does not zoom.
                if (view.lastSpan < 0) {
                    view.lastSpan = detector.getCurrentSpan();
                } else {
                    if ((detector.getEventTime() - view.lastScaleTime) >= 50) {
                        view.lastScaleTime = detector.getEventTime();
                        // Steps are throttled to one per 50 ms of event time, and the step is the
                        // log base 1.55 of the span ratio: a span growing from 200 to 310 px gives
                        // 1.0, one shrinking from 200 to 129 px gives about -1.
                        controller.zoom(ZoomValues.zoomFromRatio((float)(Math.log(detector.getCurrentSpan() / view.lastSpan) / Math.log(1.55))), 50, null);
                        view.lastSpan = detector.getCurrentSpan();
                    }
                }
                // Returning false tells ScaleGestureDetector the event was not handled, while the
                // zoom baseline is kept separately in lastSpan.
                return false;
            }

            @Override
            public final boolean onScaleBegin(ScaleGestureDetector detector) {
                view.lastSpan = -1;
                return true;
            }

            @Override
            public final void onScaleEnd(ScaleGestureDetector detector) {
                view.lastSpan = -1;
            }
        });
        // The detectors and controller are set on the view before the wrapped callback runs, so
        // touch dispatch can use them from then on.
        view.gestureDetector = new GestureDetector(view.getContext(), new TapListener(this, controller));
        view.controller = controller;
        callback.onReady(controller);
    }
}
