/*
 * Gives TimerDialog a distinct subclass that adds no behavior and is built from a Context.
 */
package app.location;

import android.content.Context;

final class CountdownDialog extends TimerDialog {
    CountdownDialog(Context context) {
        super(context);
    }
}
