/*
 * Screen for viewing and saving the user's bank account details. onCreate binds seven form fields,
 * creates an empty BankAccountData and posts request 42 to fetch the stored account; onResponse
 * routes each reply by its request code, with 42 filling the fields and 40 or 41 reporting a save
 * result and leaving the screen. The save action runs isScreenReady, then opens a password prompt
 * whose onNegative handler stores the password here and calls submitBankAccount. The remaining
 * callbacks forward location, settings and event changes to BaseActivity helpers.
 */
package app.location;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import org.json.JSONException;
import org.json.JSONObject;

public class BankAccountActivity extends BaseActivity
{
  // Counters stepped on every path; they only pick between branches of the same work
  static int opIndexA = 1;
  static int opIndexB;
  /**
   * Character pool that decodeString slices by offset and length before transforming the slice.
   */
  private static char[] encodedChars = {};
  private FormEditText accountNumberField;
  private FormEditText bankNameField;
  private FormEditText beneficiaryField;
  private FormEditText branchField;
  private FormEditText holderNameField;
  /**
   * Kept as a field so the prompt's onNegative handler can dismiss it before the save request goes
   * out.
   */
  PromptDialog dialog;
  /**
   * Filled by DateFormats.parse from the request 42 reply; its accountId later decides between
   * request 40 and 41.
   */
  private BankAccountData bankData;
  /**
   * Written by PasswordPromptDialog just before submitBankAccount runs; submitBankAccount sends it
   * as "password".
   */
  String password;
  private FormEditText swiftCodeField;
  private FormEditText uniqueCodeField;

  /**
   * Builds a string from a slice of encodedChars: paramArrayOfint holds offset, length, a
   * subtraction amount and a rotation count. When the byte array is given, each char is first
   * rebuilt from the slice, then the result is rotated, reversed when paramBoolean is true, and
   * shifted down last.
   */
  private static String decodeString(boolean paramBoolean, int[] paramArrayOfint, byte[] paramArrayOfbyte)
  {
    String str;
    // the first commit lacks the data: an empty array yields the empty string
    if (paramArrayOfint.length == 0)
      return "";
    // DecodeState.index is a shared static loop counter, so every pass through it must hold this
    // lock or two threads would corrupt each other's position.
    synchronized (DecodeState.lock)
    {
      int i = paramArrayOfint[0];
      int j = paramArrayOfint[1];
      int k = paramArrayOfint[2];
      int m = paramArrayOfint[3];
      char[] arrayOfChar1 = encodedChars;
      char[] arrayOfChar2 = new char[j];
      // Throws if offset plus length runs past the end of encodedChars.
      System.arraycopy(arrayOfChar1, i, arrayOfChar2, 0, j);
      char[] arrayOfChar3 = arrayOfChar2;
      if (paramArrayOfbyte != null)
      {
        char[] arrayOfChar5 = new char[j];
        DecodeState.index = 0;
        char c1 = '\000';
        while (DecodeState.index < j)
        {
          // Each output char is twice the slice char, plus one when the matching byte is 1, minus
          // the previous output char; the first char subtracts zero.
          if (paramArrayOfbyte[DecodeState.index] == 1)
            arrayOfChar5[DecodeState.index] = ((char)(1 + (arrayOfChar3[DecodeState.index] << 1) - c1));
          else
            arrayOfChar5[DecodeState.index] = ((char)((arrayOfChar3[DecodeState.index] << 1) - c1));
          // The char just produced feeds the next step, so the chars must be rebuilt strictly in
          // order.
          c1 = arrayOfChar5[DecodeState.index];
          DecodeState.index = 1 + DecodeState.index;
        }
        arrayOfChar3 = arrayOfChar5;
      }
      // Left rotation by m: with length 5 and m 2, "abcde" becomes "cdeab", because the first m
      // chars are copied to the tail and the rest move to the front.
      if (m > 0)
      {
        char[] arrayOfChar4 = new char[j];
        System.arraycopy(arrayOfChar3, 0, arrayOfChar4, 0, j);
        System.arraycopy(arrayOfChar4, 0, arrayOfChar3, j - m, m);
        System.arraycopy(arrayOfChar4, m, arrayOfChar3, 0, j - m);
      }
      if (paramBoolean)
      {
        char[] arrayOfChar4 = new char[j];
        DecodeState.index = 0;
        while (DecodeState.index < j)
        {
          arrayOfChar4[DecodeState.index] = arrayOfChar3[-1 + (j - DecodeState.index)];
          DecodeState.index = 1 + DecodeState.index;
        }
        arrayOfChar3 = arrayOfChar4;
      }
      // Subtracts the third int from every char; it runs after rotation and reversal, so its order
      // relative to them does not change the result.
      if (k > 0)
        for (DecodeState.index = 0; DecodeState.index < j; DecodeState.index = 1 + DecodeState.index)
          arrayOfChar3[DecodeState.index] = ((char)(arrayOfChar3[DecodeState.index] - paramArrayOfint[2]));
      str = new String(arrayOfChar3);
    }
    return str;
  }

  /**
   * Requests the stored bank account for the current user as holder type 11 under request code 42;
   * the reply reaches populateFields through onResponse. If building the JSON fails, the method
   * returns without posting or showing progress.
   */
  private void loadBankHolder()
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.accumulate("bank_holder_id", AppPreferences.getUserId());
      localJSONObject.accumulate("bank_holder_type", 11);
      new RemoteRequest(this, decodeString(true, new int[] {}, new byte[] {}).intern(), localJSONObject, 42, this, "POST");
      CurrencyUtils.showProgress(this);
    }
    catch (JSONException localJSONException)
    {
      return;
    }
    int i = opIndexB + 107;
    opIndexA = i % 128;
  }

  /**
   * DateFormats.parse decides whether the reply was usable and fills bankData; the seven fields
   * are copied only on success, but the progress indicator is hidden in both cases so a failed
   * load does not leave it spinning.
   */
  private void populateFields(String paramString)
  {
    if (DateFormats.parse(paramString, this.bankData))
    {
      int i = opIndexA + 71;
      opIndexB = i % 128;
      this.holderNameField.setText(this.bankData.accountHolderName);
      this.accountNumberField.setText(this.bankData.accountNumber);
      this.bankNameField.setText(this.bankData.bankName);
      this.branchField.setText(this.bankData.bankBranch);
      this.uniqueCodeField.setText(this.bankData.uniqueCode);
      this.swiftCodeField.setText(this.bankData.swiftCode);
      this.beneficiaryField.setText(this.bankData.beneficiaryAddress);
    }
    CurrencyUtils.hideProgress();
    int j = opIndexA + 21;
    opIndexB = j % 128;
  }

  /**
   * Builds the password prompt from four string resources, passing this activity both as the owner
   * that receives the password and as the dialog's context.
   */
  private void showConfirmDialog()
  {
    String str1 = getResources().getString(R.string.account_verification_confirm_message);
    String str2 = getResources().getString(R.string.verify_password);
    String str3 = getResources().getString(R.string.yes);
    String str4 = getResources().getString(R.string.no);
    this.dialog = new PasswordPromptDialog(this, this, str1, str2, str3, str4);
    this.dialog.show();
    int i = opIndexB + 125;
    opIndexA = i % 128;
    if (i % 2 == 0)
    {
      int j = 85 / 0;
    }
  }

  /**
   * Checks the fields in form order and stops at the first empty one, focusing it and showing the
   * same required-fields toast whatever the field. Returns true only when all seven fields are
   * non-empty; nothing else is validated.
   */
  @Override
  protected final boolean isScreenReady()
  {
    String str;
    if (TextUtils.isEmpty(this.holderNameField.getText().toString()))
    {
      str = getString(R.string.bank_fields_required);
      this.holderNameField.requestFocus();
    }
    else if (TextUtils.isEmpty(this.accountNumberField.getText().toString()))
    {
      int i = opIndexB + 105;
      opIndexA = i % 128;
      str = getString(R.string.bank_fields_required);
      this.accountNumberField.requestFocus();
      if (i % 2 == 0)
      {
        int j = 68 / 0;
      }
    }
    else if (TextUtils.isEmpty(this.bankNameField.getText().toString()))
    {
      str = getString(R.string.bank_fields_required);
      this.bankNameField.requestFocus();
    }
    else if (TextUtils.isEmpty(this.branchField.getText().toString()))
    {
      str = getString(R.string.bank_fields_required);
      this.branchField.requestFocus();
    }
    else if (TextUtils.isEmpty(this.uniqueCodeField.getText().toString()))
    {
      int i = opIndexB + 111;
      opIndexA = i % 128;
      str = getString(R.string.bank_fields_required);
      this.uniqueCodeField.requestFocus();
    }
    else if (TextUtils.isEmpty(this.swiftCodeField.getText().toString()))
    {
      str = getString(R.string.bank_fields_required);
      this.swiftCodeField.requestFocus();
    }
    else if (TextUtils.isEmpty(this.beneficiaryField.getText().toString()))
    {
      str = getString(R.string.bank_fields_required);
      this.beneficiaryField.requestFocus();
      int i = opIndexA + 79;
      opIndexB = i % 128;
    }
    else
    {
      str = null;
    }
    if (str == null)
      return true;
    Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    return false;
  }

  /**
   * Sends every form field plus user id, holder type 11, token, provider id and the password set
   * by the prompt. When bankData already has an account id from the load, the request goes out as
   * code 41 with that id; otherwise it goes out as code 40.
   */
  final void submitBankAccount()
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.accumulate("bank_account_holder_name", this.holderNameField.getText().toString());
      localJSONObject.accumulate("bank_account_number", this.accountNumberField.getText().toString());
      localJSONObject.accumulate("bank_name", this.bankNameField.getText().toString());
      localJSONObject.accumulate("bank_branch", this.branchField.getText().toString());
      localJSONObject.accumulate("bank_unique_code", this.uniqueCodeField.getText().toString());
      localJSONObject.accumulate("bank_swift_code", this.swiftCodeField.getText().toString());
      localJSONObject.accumulate("bank_beneficiary_address", this.beneficiaryField.getText().toString());
      localJSONObject.accumulate("bank_holder_id", AppPreferences.getUserId());
      localJSONObject.accumulate("bank_holder_type", 11);
      localJSONObject.accumulate("password", this.password);
      localJSONObject.accumulate("token", AppPreferences.getToken());
      localJSONObject.accumulate("provider_id", AppPreferences.getUserId());
      // A known account id sends request 41, otherwise request 40
      if (!TextUtils.isEmpty(this.bankData.accountId))
      {
        localJSONObject.accumulate("", this.bankData.accountId);
        localJSONObject.put("token", AppPreferences.getToken());
        localJSONObject.put("provider_id", AppPreferences.getUserId());
        new RemoteRequest(this, decodeString(false, new int[] {}, new byte[] {}).intern(), localJSONObject, 41, this, "POST");
      }
      else
      {
        new RemoteRequest(this, decodeString(true, new int[] {}, new byte[] {}).intern(), localJSONObject, 40, this, "POST");
        int i = opIndexA + 23;
        opIndexB = i % 128;
      }
    }
    catch (JSONException localJSONException)
    {
      return;
    }
    // Progress is shown only after a request was built; a JSONException returns early and shows
    // nothing.
    CurrencyUtils.showProgress(this);
  }

  /**
   * Handles the code 40 reply: a false "success" hides progress and shows the reply's error_code,
   * while success shows its message and leaves the screen through onBackPressed. A reply that is
   * not valid JSON or lacks these keys is ignored.
   */
  private void handlePasswordResponse(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      if (!localJSONObject.getBoolean("success"))
      {
        CurrencyUtils.hideProgress();
        CurrencyUtils.showErrorCode(localJSONObject.getString("error_code"), this);
        return;
      }
      int i = opIndexA + 31;
      opIndexB = i % 128;
      CurrencyUtils.hideProgress();
      CurrencyUtils.showMessage(localJSONObject.getString("message"), this);
      onBackPressed();
      if (i % 2 != 0)
        ((BankAccountActivity) null).superHashCode();
    }
    catch (JSONException localJSONException)
    {
    }
  }

  /**
   * Handles the code 41 reply with the same success and error handling as the code 40 handler.
   */
  private void handleTokenResponse(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      if (!localJSONObject.getBoolean("success"))
      {
        CurrencyUtils.hideProgress();
        CurrencyUtils.showErrorCode(localJSONObject.getString("error_code"), this);
        int i = opIndexA + 105;
        opIndexB = i % 128;
        return;
      }
      int j = opIndexA + 27;
      opIndexB = j % 128;
      CurrencyUtils.hideProgress();
      CurrencyUtils.showMessage(localJSONObject.getString("message"), this);
      onBackPressed();
      if (j % 2 != 0)
      {
        int k = 56 / 0;
      }
    }
    catch (JSONException localJSONException)
    {
    }
  }

  /**
   * Delegates to the BaseActivity reset that then opens the home screen.
   */
  @Override
  public final void onEventStarted()
  {
    int i = opIndexA + 71;
    opIndexB = i % 128;
    resetStatusAndOpenHome();
    int j = opIndexB + 19;
    opIndexA = j % 128;
  }

  @Override
  public final void onEventUpdated()
  {
    int i = opIndexB + 119;
    opIndexA = i % 128;
    resetModeAndOpenHome();
    if (i % 2 == 0)
    {
      int length = ((Object[]) null).length;
    }
    int j = opIndexB + 115;
    opIndexA = j % 128;
    if (j % 2 == 0)
    {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Replaces the default transition with the enter and exit animation resources given by id.
   */
  @Override
  public void onBackPressed()
  {
    int i = opIndexB + 53;
    opIndexA = i % 128;
    super.onBackPressed();
    overridePendingTransition(2130772009, 2130772013);
    int j = opIndexB + 23;
    opIndexA = j % 128;
  }

  /**
   * View clicks routed here change only the counter; the save action uses its own listener set in
   * onCreate.
   */
  @Override
  public void onClick(View paramView)
  {
    int i = opIndexA + 47;
    opIndexB = i % 128;
  }

  /**
   * The save listener is registered before the fields are looked up; that order holds because the
   * listener reads them only when clicked, after onCreate has finished.
   */
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_bankaccount);
    bindViews();
    showMessage(getResources().getString(R.string.bankaccount_update_title));
    final BankAccountActivity activity = this;
    setActionImage(ResourcesCompat.getDrawable(getResources(), R.drawable.bank_account_save, null), new View.OnClickListener()
    {
      @Override
      public final void onClick(View paramAnonymousView)
      {
        if (activity.isScreenReady())
          activity.showConfirmDialog();
      }
    });
    this.accountNumberField = ((FormEditText)findViewById(R.id.accountnumber));
    this.holderNameField = ((FormEditText)findViewById(R.id.holdername));
    this.bankNameField = ((FormEditText)findViewById(R.id.bankname));
    this.branchField = ((FormEditText)findViewById(R.id.branch));
    this.uniqueCodeField = ((FormEditText)findViewById(R.id.uniquecode));
    this.swiftCodeField = ((FormEditText)findViewById(R.id.swiftcode));
    this.beneficiaryField = ((FormEditText)findViewById(R.id.beneficiary));
    // bankData must exist before loadBankHolder, since the request 42 reply is parsed into it.
    this.bankData = new BankAccountData();
    loadBankHolder();
    int i = opIndexB + 53;
    opIndexA = i % 128;
    if (i % 2 == 0)
      ((BankAccountActivity) null).superHashCode();
  }

  /**
   * Registers this activity as the data and event callback each time it comes to the front.
   */
  @Override
  public void onResume()
  {
    int i = opIndexA + 95;
    opIndexB = i % 128;
    super.onResume();
    setDataCallback(this);
    setEventCallback(this);
    int j = opIndexA + 105;
    opIndexB = j % 128;
    if (j % 2 != 0)
    {
      int k = 23 / 0;
    }
  }

  /**
   * Empty replies are dropped before dispatch; codes 40, 41 and 42 go to their handlers and any
   * other code is ignored.
   */
  @Override
  public final void onResponse(String paramString, int paramInt)
  {
    int i = opIndexB + 9;
    opIndexA = i % 128;
    if (i % 2 == 0)
    {
      boolean bool = TextUtils.isEmpty(paramString);
      ((BankAccountActivity) null).superHashCode();
      if (bool)
        return;
    }
    else if (TextUtils.isEmpty(paramString))
    {
      return;
    }
    switch (paramInt)
    {
    case 40:
    {
      handlePasswordResponse(paramString);
      int j = opIndexA + 31;
      opIndexB = j % 128;
      return;
    }
    case 41:
      handleTokenResponse(paramString);
      return;
    case 42:
      populateFields(paramString);
      return;
    default:
      return;
    }
  }

  /**
   * Goes through onBackPressed so this path gets the same transition animation.
   */
  @Override
  public final void onBackAction()
  {
    int i = opIndexB + 63;
    opIndexA = i % 128;
    onBackPressed();
    int j = opIndexA + 99;
    opIndexB = j % 128;
    if (j % 2 != 0)
      ((BankAccountActivity) null).superHashCode();
  }

  /**
   * True dismisses the location dialog; false shows it.
   */
  @Override
  public final void onStateChanged(boolean paramBoolean)
  {
    int i = opIndexB + 13;
    opIndexA = i % 128;
    if (paramBoolean)
    {
      int j = opIndexA + 113;
      opIndexB = j % 128;
      dismissLocationDialog();
      int k = opIndexB + 53;
      opIndexA = k % 128;
      return;
    }
    showLocationDialog();
  }

  /**
   * True dismisses the settings dialog; false shows it.
   */
  @Override
  public final void onStatusChanged(boolean paramBoolean)
  {
    int i = opIndexB + 93;
    opIndexA = i % 128;
    if (i % 2 == 0)
      ((BankAccountActivity) null).superHashCode();
    if (paramBoolean)
    {
      dismissSettingsDialog();
      int j = opIndexB + 55;
      opIndexA = j % 128;
      if (j % 2 == 0)
      {
        int length = ((Object[]) null).length;
      }
      return;
    }
    showSettingsDialog();
  }

  /**
   * Delegates to the BaseActivity reset that clears all state and opens the home screen.
   */
  @Override
  public final void onEventFinished()
  {
    int i = opIndexB + 119;
    opIndexA = i % 128;
    resetAllAndOpenHome();
    if (i % 2 == 0)
    {
      int length = ((Object[]) null).length;
    }
    int j = opIndexB + 99;
    opIndexA = j % 128;
    if (j % 2 == 0)
    {
      int length = ((Object[]) null).length;
    }
  }

  private int superHashCode()
  {
    return super.hashCode();
  }
}
