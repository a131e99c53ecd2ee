/*
 * Touch view that counts active pointers, routes multi-finger events to a pinch detector while
 * making the controller session non-interactive, and restores interactivity 50 ms after all
 * fingers lift. attach wraps the caller's callback in ScaleSetupCallback, which sets
 * scaleDetector, gestureDetector and controller once the controller is ready.
 */
package app.location;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ZoomGestureView extends BaseTouchView {

    private Handler handler = new Handler();

    private int pointerCount = 0;

    /**
     * Event time of the last applied pinch zoom step, used by the 50 ms throttle.
     */
    long lastScaleTime = 0L;

    /**
     * -1 means no baseline span has been recorded yet for the current pinch.
     */
    float lastSpan = -1.0F;

    ScaleGestureDetector scaleDetector;

    GestureDetector gestureDetector;

    ZoomController controller;

    public ZoomGestureView(Context context) {
        super(context);
    }

    public ZoomGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void attach(ControllerCallback callback) {
        super.attach(new ScaleSetupCallback(this, callback));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Until gestureDetector is set, this call throws, the catch skips the switch, and
        // pointerCount stays 0, so events fall through to the superclass.
        try {
            gestureDetector.onTouchEvent(event);
            // Masking drops the pointer index bits, so secondary pointer down and up events match
            // their cases.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    pointerCount = 1;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    pointerCount++;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    pointerCount--;
                    break;
                case MotionEvent.ACTION_UP:
                    pointerCount = 0;
                    break;
            }
        } catch (Exception ignored) {
        }
        // With two or more pointers, every event of the gesture keeps the session non-interactive.
        if (pointerCount > 1) {
            disableSession();
        } else if (pointerCount <= 0 && controller != null && !controller.getSession().isActive()) {
            // re-enable the session shortly after all pointers are lifted
            handler.postDelayed(new DelayedReset(this), 50L);
        }
        // Multi-pointer events go only to the pinch detector and are not passed to the superclass.
        return pointerCount > 1 ? scaleDetector.onTouchEvent(event) : super.dispatchTouchEvent(event);
    }

    final void disableSession() {
        // Clearing the handler first cancels any pending DelayedReset, so a queued reset cannot
        // re-enable the session after this call.
        handler.removeCallbacksAndMessages(null);
        if (controller != null && controller.getSession().isActive()) {
            ControllerSession session = controller.getSession();
            try {
                session.service.setInteractive(false);
            } catch (RemoteException e) {
                throw new ZoomRemoteException(e);
            }
        }
    }
}
