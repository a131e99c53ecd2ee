/*
 * Builds a full-width dialog with a title, a message and two buttons that the user cannot dismiss
 * by back press or outside touch, and forwards button taps to subclass hooks. The constructor
 * inflates the layout, registers this instance as click listener on both buttons, applies two
 * asset fonts and widens the window. Subclasses supply onConfirm and onCancel.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class ConfirmDialog3 extends Dialog implements View.OnClickListener
{
    private ActionButton confirmButton;
    private ActionButton cancelButton;
    private StyledTextView titleView;
    private StyledTextView messageView;


    public ConfirmDialog3(Context context) {
        super(context);

        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_dialog);
        confirmButton = findViewById(R.id.btnSubmit);
        cancelButton = findViewById(R.id.btnCancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);



        titleView = findViewById(R.id.tvTitle);
        messageView = findViewById(R.id.tvMessage);
        // Fonts are loaded from assets on every construction, and a missing asset file makes
        // createFromAsset throw. The title gets the regular face and the message gets the bold
        // file, whatever the local names suggest.
        Typeface poppinsReg = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface poppinsSemi = Typeface.createFromAsset(context.getAssets(), "fonts/poppins_bold.ttf");
        titleView.setTypeface(poppinsReg);

        messageView.setTypeface(poppinsSemi);

        WindowManager.LayoutParams layParam = getWindow().getAttributes();
        layParam.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layParam);
        // The transparent background lets the layout's own shape show in place of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);


    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id, and clicks from any other view are ignored. Nothing here
        // dismisses the dialog, so the subclass hooks must call dismiss themselves if the dialog
        // should close.
        if (view.getId() == R.id.btnCancel) {
            onCancel();
        } else if (view.getId() == R.id.btnSubmit) {
            onConfirm();
        }
    }

    public abstract void onConfirm();
    public abstract void onCancel();
}
