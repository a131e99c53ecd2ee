package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Bottom dialog that asks where a photo comes from: the camera or the gallery. The close icon
 * cancels.
 */
public abstract class ChoiceDialog extends Dialog implements View.OnClickListener {

    public ChoiceDialog(Context context) {
        super(context);
        // 1 removes the title bar; it must come before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_photo_choice);
        findViewById(R.id.photo_choice_camera).setOnClickListener(this);
        findViewById(R.id.photo_choice_gallery).setOnClickListener(this);
        findViewById(R.id.photo_choice_close).setOnClickListener(this);
        // Width and gravity take effect only once setAttributes hands the changed attributes back
        // to the window.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
        // A transparent background lets the layout's own edges show instead of the default dialog
        // frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public abstract void onCameraSelected();

    public abstract void onGallerySelected();

    @Override
    public void onClick(View view) {
        // Close uses cancel, so a cancel listener also hears it. Any other view id does nothing.
        if (view.getId() == R.id.photo_choice_camera) {
            onCameraSelected();
        } else if (view.getId() == R.id.photo_choice_gallery) {
            onGallerySelected();
        } else if (view.getId() == R.id.photo_choice_close) {
            cancel();
        }
    }
}
