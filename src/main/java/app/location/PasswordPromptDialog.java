/*
 * Password prompt shown before a bank account save, tied to the activity that opened it. Its
 * onNegative handler copies the entered text into the activity's password, shows a
 * password-required message and stays open when it is empty, and otherwise dismisses the
 * activity's dialog and calls submitBankAccount. Cancel and positive actions only dismiss.
 */
package app.location;

import android.content.Context;
import android.widget.EditText;

final class PasswordPromptDialog extends PromptDialog
{
  private BankAccountActivity activity;

  PasswordPromptDialog(BankAccountActivity paramBankAccountActivity, Context paramContext, String paramString1, String paramString2, String paramString3, String paramString4)
  {
    super(paramContext, paramString1, paramString2, paramString3, paramString4, false);
    this.activity = paramBankAccountActivity;
  }

  @Override
  public final void onCancel()
  {
    dismiss();
  }

  @Override
  public final void onNegative(EditText paramEditText)
  {
    this.activity.password = paramEditText.getText().toString();
    if (this.activity.password.isEmpty())
    {
      String str = this.activity.getString(R.string.password_required);
      BankAccountActivity localBankAccountActivity = this.activity;
      CurrencyUtils.showMessage(str, localBankAccountActivity);
      return;
    }
    this.activity.dialog.dismiss();
    this.activity.submitBankAccount();
  }

  @Override
  public final void onPositive()
  {
    dismiss();
  }
}
