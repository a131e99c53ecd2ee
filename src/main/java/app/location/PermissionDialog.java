package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base for one-button confirmation dialogs. Subclasses supply onOk; the dialog cannot be dismissed
 * by back or outside touch, so onOk is the only exit the class provides.
 */
public abstract class PermissionDialog extends Dialog implements View.OnClickListener {

    private TitleTextView titleView;
    private LabelTextView messageView;
    private CustomFontButton okButton;

    public PermissionDialog(Context context, String title, String message, String buttonText) {
        super(context);
        // Must run before setContentView, which fixes the window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);

        // The layout must hold views of these types under these ids, or the casts throw
        // ClassCastException.
        titleView = (TitleTextView) findViewById(R.id.cv2Title);
        messageView = (LabelTextView) findViewById(R.id.cv2Message);
        okButton = (CustomFontButton) findViewById(R.id.cv2Button);
        okButton.setText(buttonText);
        // Only cv2Button has this listener, so onClick sees no other view.
        okButton.setOnClickListener(this);

        titleView.setText(title);
        messageView.setText(message);

        // Width is forced to match the parent after content is set; the transparent background
        // lets the layout draw its own frame.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cv2Button) {
            // The dialog stays open unless onOk dismisses it, as back and outside touch cannot
            // close it.
            onOk();
        }
    }

    /**
     * This is called when the ok button is clicked.
     */
    public abstract void onOk();
}
