package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

/**
 * Shows a countdown; the owner writes each remaining count into countdownText and dismisses it at the end.
 * Only the owner closes it.
 */
public class TimerDialog extends Dialog {
    public TextView countdownText;

    public TimerDialog(Context context) {
        super(context);
        // 1 removes the title bar; it must come before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_timer);
        countdownText = (TextView) findViewById(R.id.timer_countdown_text);
        // The transparent background lets only the layout draw. Not cancelable, so back presses
        // and outside taps cannot close it.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(false);
    }
}
