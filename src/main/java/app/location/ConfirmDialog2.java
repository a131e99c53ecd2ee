/*
 * Confirm dialog that subclasses finish by implementing onConfirmClick and onCancelClick. The
 * constructor inflates the layout, labels and wires both buttons, makes the window full width with
 * a transparent background, and hides the second button for certain labels. Clicks reach onClick,
 * which routes them by view id to the two abstract handlers.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

public abstract class ConfirmDialog2 extends Dialog implements View.OnClickListener {
   private ActionButton cancelButton;
   private ActionButton confirmButton;
   private MessageTextView messageView;
   private TitleTextView titleView;

   public ConfirmDialog2(Context context, String title, String message, String cancelText, String confirmText, boolean hideConfirm) {
      super(context);
      // 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, or the call
      // throws.
      this.requestWindowFeature(1);
      this.setContentView(R.layout.dialog_confirm);
      this.titleView = (TitleTextView)this.findViewById(R.id.confirm_title);
      this.messageView = (MessageTextView)this.findViewById(R.id.confirm_message);
      // The field named cancelButton is bound to the positive-id button and shows the first label;
      // onClick shows which handler it triggers.
      this.cancelButton = (ActionButton)this.findViewById(R.id.confirm_positive_button);
      this.cancelButton.setText(cancelText);
      this.confirmButton = (ActionButton)this.findViewById(R.id.confirm_negative_button);
      // hideConfirm only hides the second button; its text and listener are still set below.
      if (hideConfirm) {
         this.confirmButton.setVisibility(View.GONE);
      }

      this.confirmButton.setText(confirmText);
      this.confirmButton.setOnClickListener(this);
      this.cancelButton.setOnClickListener(this);
      this.titleView.setText(title);
      this.messageView.setText(message);
      WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
      // -1 is MATCH_PARENT, so the dialog spans the screen width.
      attributes.width = -1;
      this.getWindow().setAttributes(attributes);
      // Color 0 is fully transparent, so only the layout's own background shows.
      this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      // Some cancel labels mean a single-button dialog, so the confirm button is hidden.
      if (TextUtils.equals(cancelText, context.getString(R.string.account_info_open))) {
         this.confirmButton.setVisibility(View.GONE);
      } else if (!TextUtils.equals(cancelText, context.getString(R.string.dialog_continue)) && TextUtils.equals(cancelText, context.getString(R.string.account_info_update))) {
         this.confirmButton.setVisibility(View.GONE);
      }

      // Back presses and touches outside do not dismiss the dialog.
      this.setCancelable(false);
   }

   /**
    * Runs when the positive-id button, the one with the first label, is clicked.
    */
   public abstract void onConfirmClick();

   /**
    * Runs when the negative-id button, the one with the second label, is clicked.
    */
   public abstract void onCancelClick();

   public void onClick(View view) {
      // Ids must match the button ids looked up in the constructor. R.id.confirm_positive_button carries the first
      // label, the only one a single-button dialog shows: it confirms (ConfirmDialog's positive id).
      if (view.getId() == R.id.confirm_positive_button) {
         this.onConfirmClick();
      } else if (view.getId() == R.id.confirm_negative_button) {
         this.onCancelClick();
      }

   }
}
