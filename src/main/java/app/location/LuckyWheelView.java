package app.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The lottery wheel: one sector per item, in the item's colour with its label. The wheel turns the given
 * number of rounds and stops with the chosen item's sector at the top, then tells the listener.
 */
public class LuckyWheelView extends FrameLayout {

    public interface OnSpinFinishedListener {
        void onSpinFinished();
    }

    public final Wheel wheel;
    private OnSpinFinishedListener listener;
    private boolean touchEnabled = true;

    public LuckyWheelView(Context context) {
        this(context, null);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new Wheel(context);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(List<ItemSnapshot> items) {
        // The list is copied, so later changes to the caller's list reach the wheel only through
        // another setData call.
        wheel.items = new ArrayList<>(items);
        wheel.invalidate();
    }

    public void setRound(int rounds) {
        // Read by rotateTo: each round adds a full turn and 250 ms to the spin.
        wheel.rounds = rounds;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setLuckyRoundItemSelectedListener(OnSpinFinishedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With touch off the wheel keeps every touch from its children.
        return !touchEnabled || super.onInterceptTouchEvent(event);
    }

    public final class Wheel extends View {
        List<ItemSnapshot> items = new ArrayList<>();
        int rounds = 1;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();

        Wheel(Context context) {
            super(context);
        }

        /** Turns clockwise when direction is 0, otherwise the other way, and stops at item index. */
        public void rotateTo(int index, int direction) {
            // Math.max keeps an empty list from dividing by zero.
            float sector = 360f / Math.max(items.size(), 1);
            float middle = index * sector + sector / 2;
            // Example: with 4 items, index 1 and 2 rounds, sector is 90 and middle is 135.
            // Clockwise gives 720 + 360 - 135 = 945, and the other way gives -720 - 135 = -855.
            float target = direction == 0 ? 360f * rounds + 360f - middle : -360f * rounds - middle;
            // The reset to 0 makes every spin start from the top rather than from where the last
            // one stopped.
            animate().cancel();
            setRotation(0);
            // Example: 2 rounds last 500 ms.
            animate().rotation(target).setDuration(250L * rounds).withEndAction(() -> {
                // The final angle is kept within one turn at the same pose; Java's % keeps the
                // sign, so -855 becomes -135.
                setRotation(target % 360);
                // The listener is read when the spin ends, so one set during the spin is the one
                // told.
                if (listener != null) {
                    listener.onSpinFinished();
                }
            }).start();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (items.isEmpty()) {
                return;
            }
            // The wheel is a circle sized to the smaller side and centred in the view.
            float size = Math.min(getWidth(), getHeight());
            bounds.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
            float sector = 360f / items.size();
            paint.setTextSize(size / 16);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < items.size(); i++) {
                ItemSnapshot item = items.get(i);
                // Sector 0 starts at the top (-90 degrees) and the sectors follow clockwise.
                float start = -90 + i * sector;
                paint.setColor(item.color);
                canvas.drawArc(bounds, start, sector, true, paint);
                if (item.label != null) {
                    // The label sits in the middle of its sector, size / 3 from the centre, which
                    // is two thirds of the radius.
                    double angle = Math.toRadians(start + sector / 2);
                    // The label colour is opaque black, and the next sector sets its own colour
                    // again.
                    paint.setColor(0xFF000000);
                    canvas.drawText(item.label, bounds.centerX() + (float) Math.cos(angle) * size / 3,
                            bounds.centerY() + (float) Math.sin(angle) * size / 3, paint);
                }
            }
        }
    }
}
