/*
 * Base for a two-button dialog that the back key cannot cancel; subclasses decide what the confirm
 * and cancel buttons do. The constructor inflates the layout, makes this dialog the click listener
 * of both buttons, and makes the window full width, undimmed and with a transparent background.
 * onClick routes each click by view id to the matching abstract hook.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

public abstract class ConfirmationDialog extends Dialog implements View.OnClickListener {
    private DialogButton positiveButton;
    private DialogButton negativeButton;

    public ConfirmationDialog(Context context) {
        super(context);
        // 1 = no title bar
        requestWindowFeature(1);
        setContentView(R.layout.dialog_trip_contact);
        this.positiveButton = (DialogButton) findViewById(R.id.trip_contact_call);
        this.negativeButton = (DialogButton) findViewById(R.id.trip_contact_cancel);
        this.positiveButton.setOnClickListener(this);
        this.negativeButton.setOnClickListener(this);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 is the match-parent width, so the dialog spans the screen horizontally.
        attributes.width = -1;
        getWindow().setAttributes(attributes);
        getWindow().setDimAmount(0.0f);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(false);
    }

    public abstract void onPositiveClick();

    public abstract void onNegativeClick();

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.trip_contact_cancel) {
            onNegativeClick();
        } else if (view.getId() == R.id.trip_contact_call) {
            onPositiveClick();
        }
    }
}
