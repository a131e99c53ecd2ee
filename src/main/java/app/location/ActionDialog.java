package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A bottom-anchored, full-width dialog with two action items, of which the type shows one, and a
 * close button. Subclasses decide what the action does; the close button cancels.
 */
public abstract class ActionDialog extends Dialog implements View.OnClickListener  {
    private LinearLayout firstView;
    private LinearLayout secondView;
    private ImageView thirdView;

    public ActionDialog(Context context, int type) {
        super(context);
        // 设置Dialog样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.dialog_action);

        firstView = (LinearLayout) findViewById(R.id.first_item);
        secondView = (LinearLayout) findViewById(R.id.second_item);
        thirdView = (ImageView) findViewById(R.id.close_btn);

        secondView.setOnClickListener(this);
        firstView.setOnClickListener(this);
        thirdView.setOnClickListener(this);
        // Type 1 (location off) shows the first item, type 2 (no internet) the second.
        (type == 1 ? secondView : firstView).setVisibility(View.GONE);

        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The transparent background set below removes the default dialog frame, so only the
        // layout is visible.
        localLayoutParams.gravity = Gravity.END|Gravity.BOTTOM;
        this.getWindow().setAttributes(localLayoutParams);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // The dialog cannot be dismissed with back or an outside touch. It closes only through the
        // subclass's handlers.
        setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        // Dispatch uses view ids, because one listener is shared by all three views.
        if(v.getId() == R.id.first_item || v.getId() == R.id.second_item){
            onAction();
        } else if(v.getId() == R.id.close_btn){
            cancel();
        }
    }

    public abstract void onAction();
}
