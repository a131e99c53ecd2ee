/*
 * Profile screen that fills its form from AppPreferences and asks the server for profile details
 * (request code 27) and the provider list (code 37). It checks edits before saving and lets the
 * user replace the avatar from the camera or the gallery. Server replies arrive in onResponse,
 * which branches on the request code. Picker and capture results return through onActivityResult
 * with codes 4 and 5, and permission answers through onRequestPermissionsResult with code 3.
 * photoUri, photoFile and photoPath carry the chosen image between takePhoto, the result handlers
 * and saved instance state. Two static counters are stepped modulo 128 in many methods, and their
 * parity picks between paired branches.
 */
package app.location;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;

public class SignUpActivity extends BaseActivity {
  /**
   * Shows the saved country ISO code after fillProfileFields runs, and enableFields switches it
   * on. Its clicks reach onClick, which has no case for it.
   */
  private Button buttonAction;
  /**
   * Holds at most one permission explanation dialog. Both show methods skip creating a new one
   * while this one is showing, and dismissRationaleDialog nulls it after closing it.
   */
  private ConfirmDialog4 confirmDialog;
  private PhotoFileHelper photoHelper;
  /**
   * URI of the captured or picked image. onSaveInstanceState stores it and onRestoreInstanceState
   * reads it back, so resolvePhotoUri can still finish a capture that outlived the activity.
   */
  private Uri photoUri;
  /**
   * Absolute path of the file made by createImageFile. resolvePhotoUri builds the upload URI from
   * it whenever photoFile is set.
   */
  private String photoPath = null;
  /**
   * Set by takePhoto from createImageFile. A non-null value tells resolvePhotoUri to use photoPath
   * instead of photoUri's own path.
   */
  private File photoFile = null;

  /**
   * Kept so showLanguageSelector can refuse to open a second language list while this one is
   * showing.
   */
  private PlaceListDialog selectionDialog;
  /**
   * Created empty in onCreate before loadProviders runs, then filled by ProviderParser when the
   * provider reply reaches onResponse.
   */
  private ArrayList<ProviderEntry> providers;
  private ImageView imagePhoto;

  // Counters steering the branches below; some of their states make a branch throw.
  static int sCounterA;
  static int sCounterB;
  static {
    sCounterA = 0;
    sCounterB = 1;
    cipherKey = -6553971219316365710L;
  }

  private EditText fieldName;
  private EditText fieldSurname;
  private EditText fieldEmail;
  private EditText fieldCode;
  private EditText fieldMobile;
  private EditText fieldAddress;
  private EditText fieldDate;

  private EditText fieldPassword;
  private EditText fieldPasswordConfirm;
  /**
   * Mobile number bounds copied from the provider whose code matches the saved country. Both stay
   * 0 until that reply is handled, so until then isScreenReady rejects any non-empty mobile number
   * as too long.
   */
  private int maxLength;
  private int minLength;
  private LinearLayout selectorLayout;
  private TextView textLanguage;

  private TextView textAmount;
  private TextView textVersion;
  private TextView textStatus;
  private TextView textTitle;
  private TextView textStart;
  private TextView textEnd;

  private LinearLayout layoutPhoto;
  private ChoiceDialog pickerDialog;
  private LinearLayout layoutPhotoActions;

  // Key used by decode()
  private static long cipherKey;

  /**
   * Package-level static bridges such as this one let the picker dialog, the language list and the
   * separate confirm dialog classes reach private members of the activity. Each bridge also steps
   * the counters.
   */
  static void takePhotoFor(SignUpActivity activity) {
    int i = sCounterA + 31;
    sCounterB = i % 128;
    activity.takePhoto();
    int i2 = sCounterA + 31;
    sCounterB = i2 % 128;
  }

  static TextView languageLabelOf(SignUpActivity activity) {
    int i = sCounterA + 57;
    sCounterB = i % 128;
    TextView label = activity.textLanguage;
    if (i % 2 == 0) {
      ((SignUpActivity) null).superHashCode();
    }
    return label;
  }

  static void pickFromGalleryFor(SignUpActivity activity) {
    int i = sCounterB + 101;
    sCounterA = i % 128;
    activity.pickFromGallery();
    int i2 = sCounterA + 77;
    sCounterB = i2 % 128;
  }

  static ChoiceDialog pickerDialogOf(SignUpActivity activity) {
    int i = sCounterA + 123;
    sCounterB = i % 128;
    ChoiceDialog dialog = activity.pickerDialog;
    if (i % 2 == 0) {
      int quotient = 66 / 0;
    }
    int i2 = sCounterA + 57;
    sCounterB = i2 % 128;
    if (i2 % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return dialog;
  }

  /**
   * Called from both buttons of SignUpActivity$4 and SignUpActivity$5 to close the rationale
   * dialog and clear confirmDialog.
   */
  static void dismissConfirmDialogOf(SignUpActivity activity) {
    int i = sCounterA + 95;
    sCounterB = i % 128;
    activity.dismissRationaleDialog();
    if (i % 2 == 0) {
      int quotient = 60 / 0;
    }
    int i2 = sCounterB + 3;
    sCounterA = i2 % 128;
  }

  /**
   * Order matters here. Every view that fillProfileFields writes to is looked up before it runs,
   * and providers must exist before loadProviders so the provider reply has a list to fill.
   */
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_signup);
    bindViews();
    showMessage(getResources().getString(R.string.title_profile));

    photoHelper = new PhotoFileHelper(this);
    fieldCode = (EditText) findViewById(R.id.value_code);
    fieldName = (EditText) findViewById(R.id.value_name);
    fieldSurname = (EditText) findViewById(R.id.value_surname);
    fieldEmail = (EditText) findViewById(R.id.value_email);
    fieldAddress = (EditText) findViewById(R.id.value_address);
    fieldMobile = (EditText) findViewById(R.id.value_mobile);
    fieldDate = (EditText) findViewById(R.id.value_date);
    fieldPassword = (EditText) findViewById(R.id.value_password);
    fieldPasswordConfirm = (EditText) findViewById(R.id.value_password_confirm);
    buttonAction = (Button) findViewById(R.id.button_action);
    buttonAction.setOnClickListener(this);
    textTitle = (TextView) findViewById(R.id.text_title);
    textAmount = (TextView) findViewById(R.id.text_amount);
    textStatus = (TextView) findViewById(R.id.text_status);
    textStart = (TextView) findViewById(R.id.text_start);
    textEnd = (TextView) findViewById(R.id.text_end);
    imagePhoto = (ImageView) findViewById(R.id.image_photo);
    layoutPhoto = (LinearLayout) findViewById(R.id.layout_photo);
    layoutPhotoActions = (LinearLayout) findViewById(R.id.layout_photo_actions);
    providers = new ArrayList<>();
    requestProfileInfo();
    fillProfileFields();
    loadProviders();
    // Only a non-empty stored session token leads to toggleAvatarSection, which sets the
    // visibility of both avatar layouts.
    if (!TextUtils.isEmpty(AppPreferences.getSessionToken())) {
      int i = sCounterB + 97;
      sCounterA = i % 128;
      if (i % 2 != 0) {
        toggleAvatarSection();
        ((SignUpActivity) null).superHashCode();
      } else {
        toggleAvatarSection();
      }
    }

    // textLanguage is first assigned here, so showSelectedLanguage and the language list's
    // callback depend on this lookup having run.
    textVersion = (TextView) findViewById(R.id.text_balance);
    textLanguage = (TextView) findViewById(R.id.value_country);
    selectorLayout = (LinearLayout) findViewById(R.id.layout_selector);
    textLanguage.setOnClickListener(this);
    selectorLayout.setOnClickListener(this);
    textVersion.setText(getAppVersionName());
    showSelectedLanguage();
    int i = sCounterA + 47;
    sCounterB = i % 128;
  }

  /**
   * Registers this activity as both the data callback and the event callback on every resume.
   */
  @Override
  public void onResume() {
    int i = sCounterA + 43;
    sCounterB = i % 128;
    if (i % 2 == 0) {
      super.onResume();
      setDataCallback(this);
      setEventCallback(this);
      int length = ((Object[]) null).length;
    } else {
      super.onResume();
      setDataCallback(this);
      setEventCallback(this);
    }
  }

  @Override
  public void onPause() {
    int i = sCounterB + 7;
    sCounterA = i % 128;
    super.onPause();
    int i2 = sCounterA + 69;
    sCounterB = i2 % 128;
    if (i2 % 2 == 0) {
      int quotient = 82 / 0;
    }
  }

  /**
   * Stores photoUri under a key produced by decode, so the camera flow can continue if the
   * activity is recreated while another app is in front. The decode offset for the key comes from
   * the package name length.
   */
  @Override
  public void onSaveInstanceState(Bundle bundle) {
    int i = sCounterA + 69;
    sCounterB = i % 128;
    String dec9;
    if (i % 2 == 0) {
      dec9 = decode(this.getPackageName().length() + 122, new char[0]);
    } else {
      dec9 = decode(this.getPackageName().length() - 16, new char[0]);
    }

    bundle.putParcelable(dec9.intern(), this.photoUri);
    super.onSaveInstanceState(bundle);
  }

  /**
   * Restores photoUri. When one was saved, the form is made editable again and the default
   * thumbnail is set as the action image.
   */
  @Override
  protected void onRestoreInstanceState(Bundle bundle) {
    super.onRestoreInstanceState(bundle);
    this.photoUri = (Uri) bundle.getParcelable(decode(this.getPackageName().codePointAt(4) - 102, new char[0]).intern());

    if (this.photoUri != null) {
      int i = sCounterB + 41;
      sCounterA = i % 128;
      this.enableFields();
      this.setActionImage(ResourcesCompat.getDrawable(this.getResources(), R.drawable.default_thumb, null), this);
    }

    int i = sCounterB + 103;
    sCounterA = i % 128;
    if (i % 2 != 0) {
      int quotient = 65 / 0;
    }
  }

  /**
   * Returns true only when no error message is left. The name, surname and password checks pick a
   * message first. The mobile checks then run regardless and overwrite it, so a mobile error is
   * the one shown and its field takes focus. An empty password passes, and the two passwords are
   * compared ignoring case.
   */
  @Override
  protected final boolean isScreenReady() {
    String message;
    if (!TextUtils.isEmpty(this.fieldName.getText().toString())) {
      if (!TextUtils.isEmpty(this.fieldSurname.getText().toString())) {
        if (!TextUtils.isEmpty(this.fieldPassword.getText().toString())) {
          this.fieldPassword.requestFocus();
          // Example: with name and surname filled, the password "abc12" (5 chars) gives the
          // too-short message. If the mobile field is also empty, the mobile message replaces it.
          if (this.fieldPassword.getText().toString().length() < 6) {
            message = this.getString(R.string.message_error_password_short);
            this.fieldPassword.requestFocus();
          } else if (!this.fieldPassword.getText().toString().equalsIgnoreCase(this.fieldPasswordConfirm.getText().toString())) {
            message = this.getString(R.string.message_error_password_equals);
            this.fieldPasswordConfirm.requestFocus();
          } else {
            message = null;
          }
        } else {
          message = null;
        }
      } else {
        message = this.getString(R.string.message_error_surname);
        this.fieldSurname.requestFocus();
      }
    } else {
      message = this.getString(R.string.message_error_name);
      this.fieldName.requestFocus();
    }

    if (TextUtils.isEmpty(this.fieldMobile.getText().toString())) {
      message = this.getString(R.string.message_error_mobile);
      this.fieldMobile.requestFocus();
    } else if (this.fieldMobile.getText().toString().length() <= this.maxLength) {
      int i = sCounterA + 63;
      sCounterB = i % 128;
      if (this.fieldMobile.getText().toString().length() < this.minLength) {
        message = this.getString(R.string.message_error_mobile_length);
        this.fieldMobile.requestFocus();
      }
    } else {
      message = this.getString(R.string.message_error_mobile_length);
      this.fieldMobile.requestFocus();
    }

    if (message != null) {
      Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
      int i = sCounterA + 9;
      sCounterB = i % 128;
      return false;
    }
    return true;
  }

  /**
   * Sends the base class's back action through onBackPressed, so it gets the same slide
   * transition.
   */
  @Override
  public final void onBackAction() {
    int i = sCounterB + 109;
    sCounterA = i % 128;
    this.onBackPressed();
    int i2 = sCounterA + 61;
    sCounterB = i2 % 128;
  }

  /**
   * Empty replies are dropped. Request code 11 goes to handleApiResult and 27 to
   * parseBalanceResponse. The provider-list code (37, or 127 under the other counter parity) goes
   * to the provider branch, and any other code is ignored.
   */
  @Override
  public final void onResponse(String response, int requestCode) {
    if (TextUtils.isEmpty(response)) {
      int i = sCounterB + 79;
      sCounterA = i % 128;
      if (i % 2 != 0) {
        int length = ((Object[]) null).length;
      }
      return;
    }

    if (requestCode != 11) {
      int i = sCounterB + 71;
      sCounterA = i % 128;
      if (requestCode == 27) {
        this.parseBalanceResponse(response);
        int i2 = sCounterA + 47;
        sCounterB = i2 % 128;
        return;
      }

      int i2 = sCounterB + 91;
      sCounterA = i2 % 128;
      if (i2 % 2 != 0 ? requestCode == 127 : requestCode == 37) {
        CurrencyUtils.hideProgress();
        // Progress is hidden before parsing, so the spinner from loadProviders closes even when
        // the reply cannot be parsed.
        if (!ProviderParser.parseProviders(response, this.providers)) {
          return;
        }

        // Apply the length limits of the provider matching the saved country
        Iterator<ProviderEntry> iterator = this.providers.iterator();
        ProviderEntry entry;
        // Finds the first provider whose code equals the saved country ISO code. When none
        // matches, the limits and the filter keep their previous values. Example: with providers
        // coded ES and PT and PT saved, the PT entry's limits are used.
        do {
          if (!iterator.hasNext()) {
            return;
          }
          entry = iterator.next();
        } while (!TextUtils.equals(entry.code, AppPreferences.getCountryIsoCode()));

        this.maxLength = entry.maxLength;
        this.minLength = entry.minLength;
        // The length filter stops the mobile field from taking more than maxLength characters, the
        // same upper bound that isScreenReady checks.
        InputFilter[] filters = {new InputFilter.LengthFilter(this.maxLength)};
        this.fieldMobile.setFilters(filters);
      }
    } else {
      this.handleApiResult(response, requestCode);
    }
  }

  /**
   * Handles the reply to requestProfileInfo. A reply whose success flag is false is ignored and
   * leaves the progress showing. A missing key throws JSONException, and the method returns with
   * every field unchanged.
   */
  private void parseBalanceResponse(String response) {
    String rate;
    String completed;
    try {
      JSONObject object = new JSONObject(response);
      if (!object.getBoolean("success")) {
        return;
      }

      CurrencyUtils.hideProgress();
      JSONObject provider = object.getJSONObject("provider");
      rate = String.format(Locale.US, "", provider.getString("rate"));
      completed = provider.getString("completed_request");

      try {
        // created_at is parsed with the server format, reformatted through
        // CurrencyUtils.formatDate and split on a decoded separator. The formatted text needs at
        // least two parts, or reading parts[1] throws.
        String[] parts = String.valueOf(CurrencyUtils.formatDate(this, new DateWrapper(DateFormats.getInstance().serverFormat.parse(provider.getString("created_at")))))
            .split(decode(ViewConfiguration.getMaximumDrawingCacheSize() >> 24, new char[0]).intern());
        this.textStart.setText(parts[0]);
        this.textEnd.setText(parts[1]);
        int i = sCounterA + 85;
        sCounterB = i % 128;
      } catch (ParseException e) {
        e.printStackTrace();
      }
    } catch (JSONException e) {
      return;
    }

    // Reached after any successful read of the provider object, even when created_at failed to
    // parse. The rate fills both fieldDate and textAmount, as fillProfileFields does with the
    // stored rate.
    this.fieldDate.setText(rate);
    this.textAmount.setText(rate);
    this.textStatus.setText(completed);
  }

  /**
   * On a failed result only the progress is hidden, and the user stays on the form. On success the
   * screen also closes through onBackPressed.
   */
  private void handleApiResult(String response, int requestCode) {
    int i = sCounterB + 53;
    sCounterA = i % 128;
    if (!DateFormats.isSuccessful(response)) {
      CurrencyUtils.hideProgress();
      return;
    }

    int i2 = sCounterB + 59;
    sCounterA = i2 % 128;
    CurrencyUtils.hideProgress();
    this.onBackPressed();
    if (i2 % 2 != 0) {
      ((SignUpActivity) null).superHashCode();
    }
  }

  /**
   * Creates a new empty file in the app's external Pictures directory. createTempFile puts random
   * digits between prefix and suffix, so names look like IMG_<day>_<time>.jpg<digits>.jpg and
   * never reuse an existing file. If that directory is null, Java uses the default temp directory.
   */
  private File createImageFile() throws IOException {
    Date date = new Date();
    String day = DateFormats.getInstance().dateFormat.format(date);
    String stamp = new StringBuilder().append(day).append("_").append(DateFormats.getInstance().timeFormat.format(date)).toString();
    File file = File.createTempFile(new StringBuilder("IMG_").append(stamp).append(".jpg").toString(), ".jpg",
        this.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    // Recorded here so resolvePhotoUri can build the URI from this path once the camera returns.
    this.photoPath = file.getAbsolutePath();
    int i = sCounterA + 51;
    sCounterB = i % 128;
    return file;
  }

  /**
   * A tap on the avatar starts the permission check and the picker. A tap on the country label or
   * its surrounding layout opens the language list. Any other view falls through without action.
   */
  @Override
  public void onClick(View view) {
    int i = sCounterB + 91;
    sCounterA = i % 128;
    boolean photoClicked;
    if (i % 2 != 0) {
      int id = view.getId();
      ((SignUpActivity) null).superHashCode();
      photoClicked = id == R.id.image_photo;
    } else {
      photoClicked = view.getId() == R.id.image_photo;
    }

    if (photoClicked) {
      this.requestCameraPermissions();
      int i2 = sCounterA + 97;
      sCounterB = i2 % 128;
      return;
    }

    if (view.getId() != R.id.value_country) {
      int i2 = sCounterB + 95;
      sCounterA = i2 % 128;
      if (i2 % 2 == 0) {
        if (view.getId() != R.id.layout_selector) {
          return;
        }
      } else {
        int id = view.getId();
        int quotient = 17 / 0;
        if (id != R.id.layout_selector) {
          return;
        }
      }
    }

    this.showLanguageSelector();
  }

  /**
   * Posts the provider id, type 0, the session token and the app version under request code 27,
   * and parseBalanceResponse handles the answer. A JSONException while building the body returns
   * before any request or progress.
   */
  private void requestProfileInfo() {
    JSONObject body = new JSONObject();

    try {
      body.accumulate("provider_id", AppPreferences.getProviderId());
      body.accumulate("type", 0);
      body.accumulate("token", AppPreferences.getSessionToken());
      body.accumulate("app_version", this.getAppVersionName());
      new RemoteRequest(this, decode(this.getPackageName().length() - 16, new char[0]).intern(), body, 27, this, "POST");
      this.getResources().getString(R.string.message_getting_info);
      CurrencyUtils.showProgress(this);
    } catch (JSONException e) {
      return;
    }
    int i = sCounterB + 19;
    sCounterA = i % 128;
  }

  /**
   * Pre-fills the form from AppPreferences. The title joins first and last name with one space.
   * The avatar loads at 200x200, showing default_user while loading and on error.
   */
  private void fillProfileFields() {
    this.fieldName.setText(AppPreferences.getFirstName());
    this.fieldSurname.setText(AppPreferences.getLastName());
    this.fieldEmail.setText(AppPreferences.getEmail());
    this.fieldDate.setText(AppPreferences.getRate());
    this.textAmount.setText(AppPreferences.getRate());
    this.fieldCode.setText(AppPreferences.getCountryCode());
    this.fieldMobile.setText(AppPreferences.getContact());
    StringBuilder fullName = new StringBuilder();
    fullName.append(AppPreferences.getFirstName());
    fullName.append(" ");
    fullName.append(AppPreferences.getLastName());
    this.textTitle.setText(fullName.toString());
    this.buttonAction.setText(AppPreferences.getCountryIsoCode());
    this.fieldAddress.setText(AppPreferences.getAddress());
    ((ImageRequests) Glide.with(this)).load(AppPreferences.getProfilePic()).placeholder(R.drawable.default_user).override(200, 200).error(R.drawable.default_user).into(this.imagePhoto);
    int i = sCounterA + 15;
    sCounterB = i % 128;
    if (i % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * In its else branch, both avatar layouts are set to View.GONE.
   */
  private void toggleAvatarSection() {
    int i = sCounterA + 55;
    sCounterB = i % 128;
    if (i % 2 == 0) {
      this.layoutPhoto.setVisibility(58);
      this.layoutPhotoActions.setVisibility(53);
    } else {
      this.layoutPhoto.setVisibility(View.GONE);
      this.layoutPhotoActions.setVisibility(View.GONE);
    }
    int i2 = sCounterB + 119;
    sCounterA = i2 % 128;
  }

  /**
   * Shows the image through Glide and hands a bitmap of it to CurrencyUtils.saveAvatar. If reading
   * the bitmap throws IOException the method returns, but the Glide load has already been issued.
   */
  private void showPhoto(Uri uri) {
    int i = sCounterA + 45;
    sCounterB = i % 128;
    ((ImageRequests) Glide.with(this)).load(uri).error(R.drawable.default_user).into(this.imagePhoto);

    try {
      CurrencyUtils.saveAvatar(MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri));
    } catch (IOException e) {
      return;
    }

    if (i % 2 == 0) {
      ((SignUpActivity) null).superHashCode();
    }

    int i2 = sCounterB + 33;
    sCounterA = i2 % 128;
    if (i2 % 2 != 0) {
      ((SignUpActivity) null).superHashCode();
    }
  }

  /**
   * A null intent, as a cancelled picker returns, is ignored. Otherwise the picked URI goes
   * through photoHelper.prepareUpload, is rebuilt with buildUri and stored in photoUri.
   * prepareUpload then runs once more on the rebuilt URI before showPhoto.
   */
  private void handleGalleryResult(Intent intent) {
    int i = sCounterA + 105;
    sCounterB = i % 128;
    if (intent != null) {
      int i2 = sCounterA + 75;
      sCounterB = i2 % 128;
      this.photoUri = intent.getData();
      this.photoUri = this.photoHelper.buildUri(this.photoHelper.prepareUpload(this.photoUri));
      this.photoHelper.prepareUpload(this.photoUri);
      this.showPhoto(this.photoUri);
      int i3 = sCounterB + 85;
      sCounterA = i3 % 128;
    }
  }

  /**
   * Turns the camera capture into photoUri. With photoFile set, the URI comes from photoPath.
   * Otherwise it comes from photoUri's own path, so photoUri must then be non-null, for example
   * after being restored from saved state. The result then goes through prepareUpload and
   * showPhoto like a gallery pick.
   */
  private void resolvePhotoUri() {
    int i = sCounterB + 73;
    sCounterA = i % 128;
    if (i % 2 != 0) {
      File file = this.photoFile;
      int quotient = 15 / 0;
      if (file == null) {
        this.photoUri = this.photoHelper.buildUri(this.photoUri.getPath());
      } else {
        this.photoUri = this.photoHelper.buildUri(this.photoPath);
      }
    } else if (this.photoFile == null) {
      this.photoUri = this.photoHelper.buildUri(this.photoUri.getPath());
    } else {
      this.photoUri = this.photoHelper.buildUri(this.photoPath);
    }

    this.photoHelper.prepareUpload(this.photoUri);
    this.showPhoto(this.photoUri);
    int i2 = sCounterA + 103;
    sCounterB = i2 % 128;
  }

  /**
   * Code 4 is the gallery pick, 5 the camera capture, and 3 comes back from the settings screen
   * opened by SignUpActivity$5. A capture counts only with resultCode -1 (Activity.RESULT_OK). A
   * gallery result is passed on whatever its resultCode, and handleGalleryResult screens out a
   * null intent.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    int i = sCounterB + 31;
    sCounterA = i % 128;
    int parity = i % 2;
    super.onActivityResult(requestCode, resultCode, intent);
    if (parity != 0 ? requestCode != 4 : requestCode != 3) {
      int i2 = sCounterA + 81;
      sCounterB = i2 % 128;
      if (requestCode == 4) {
        this.handleGalleryResult(intent);
        return;
      }

      if (requestCode == 5 && resultCode == -1) {
        int i3 = sCounterB + 83;
        sCounterA = i3 % 128;
        this.resolvePhotoUri();
        if (i3 % 2 != 0) {
          ((SignUpActivity) null).superHashCode();
        }
      }
    } else {
      this.requestCameraPermissions();
    }
  }

  /**
   * Asks for camera and storage together under code 3 only when both are missing. With just one
   * missing, the picker still opens, and takePhoto asks for the camera itself before capturing.
   */
  private void requestCameraPermissions() {
    int i = sCounterA + 119;
    sCounterB = i % 128;
    if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
      int i2 = sCounterA + 77;
      sCounterB = i2 % 128;
      if (i2 % 2 != 0) {
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
          ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, 3);
          return;
        }
      } else {
        int storageResult = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int length = ((Object[]) null).length;
        if (storageResult != PackageManager.PERMISSION_GRANTED) {
          ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, 3);
          return;
        }
      }
    }

    SignUpActivity activity = this;
    // The picker is stored in pickerDialog before it is shown, so its callbacks can dismiss it
    // through pickerDialogOf before starting the camera or gallery flow.
    ChoiceDialog dialog = new ChoiceDialog(this) {
      @Override
      public final void onCameraSelected() {
        SignUpActivity.pickerDialogOf(activity).dismiss();
        SignUpActivity.takePhotoFor(activity);
      }

      @Override
      public final void onGallerySelected() {
        SignUpActivity.pickerDialogOf(activity).dismiss();
        SignUpActivity.pickFromGalleryFor(activity);
      }
    };
    this.pickerDialog = dialog;
    dialog.show();
    int i2 = sCounterB + 13;
    sCounterA = i2 % 128;
  }

  /**
   * Opens the system image picker on external media. The choice returns to onActivityResult with
   * code 4.
   */
  private void pickFromGallery() {
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    this.startActivityForResult(intent, 4);
    int i = sCounterA + 5;
    sCounterB = i % 128;
    if (i % 2 == 0) {
      int quotient = 67 / 0;
    }
  }

  /**
   * Prepares an output file and launches the camera with code 5. If createImageFile throws, no
   * capture starts. photoUri is set before launch because the camera app writes to it and
   * resolvePhotoUri reads it after the result.
   */
  private void takePhoto() {
    int i = sCounterB + 47;
    sCounterA = i % 128;
    try {
      this.photoFile = this.createImageFile();
    } catch (IOException e) {
      return;
    }

    if (this.photoFile == null) {
      this.photoUri = Uri.fromFile(this.photoHelper.createFile());
    } else {
      int i2 = sCounterB + 3;
      sCounterA = i2 % 128;
      // FileProvider needs a provider declared with the package name as its authority, otherwise
      // getUriForFile throws IllegalArgumentException.
      this.photoUri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName(), this.photoFile);
    }

    // These literals are MediaStore.ACTION_IMAGE_CAPTURE and MediaStore.EXTRA_OUTPUT. The camera
    // app writes the full-size image to photoUri instead of returning a thumbnail.
    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    intent.putExtra("output", this.photoUri);
    // Runtime permissions exist from API 23 on. Without camera access both permissions are
    // requested and the capture is abandoned, leaving the prepared file in place.
    if (Build.VERSION.SDK_INT >= 23) {
      int i2 = sCounterA + 55;
      sCounterB = i2 % 128;
      boolean granted;
      if (i2 % 2 != 0) {
        granted = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
      } else {
        int cameraResult = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        int length = ((Object[]) null).length;
        granted = cameraResult == PackageManager.PERMISSION_GRANTED;
      }

      if (!granted) {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"}, 3);
        return;
      }
    }

    // Starts only when some app can handle the capture intent. Otherwise nothing happens.
    if (intent.resolveActivity(this.getPackageManager()) != null) {
      this.startActivityForResult(intent, 5);
    }
  }

  /**
   * Makes the form and the avatar editable. In this class it is the only place that attaches the
   * avatar's click listener, and only onRestoreInstanceState calls it, after a photo URI was
   * saved.
   */
  private void enableFields() {
    int i = sCounterA + 55;
    sCounterB = i % 128;
    this.fieldPassword.setEnabled(true);
    this.fieldPasswordConfirm.setEnabled(true);
    this.fieldName.setEnabled(true);
    this.fieldSurname.setEnabled(true);
    this.fieldDate.setEnabled(true);
    this.fieldEmail.setEnabled(true);
    this.fieldMobile.setEnabled(true);
    this.buttonAction.setEnabled(true);
    this.fieldAddress.setEnabled(true);
    this.imagePhoto.setOnClickListener(this);
    int i2 = sCounterA + 71;
    sCounterB = i2 % 128;
  }

  /**
   * Adds a slide transition after the default back handling. onBackAction and handleApiResult both
   * use it.
   */
  @Override
  public void onBackPressed() {
    int i = sCounterB + 121;
    sCounterA = i % 128;
    super.onBackPressed();
    this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    if (i % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    int i2 = sCounterB + 69;
    sCounterA = i2 % 128;
  }

  /**
   * An empty grantResults array, as delivered when the request is interrupted, is ignored. Only
   * code 3 is handled.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (grantResults.length > 0) {
      int i = sCounterA + 17;
      sCounterB = i % 128;
      if (requestCode == 3) {
        this.handlePermissionResults(grantResults);
      }
    }
    int i = sCounterA + 39;
    sCounterB = i % 128;
  }

  /**
   * results follow the request order: index 0 is camera and index 1 is storage, so the array needs
   * two entries, and every request here asks for both. If storage is granted,
   * requestCameraPermissions runs again and opens the picker. If storage is refused with camera
   * allowed, or if camera is refused, SignUpActivity$4 asks again when Android still permits an
   * explanation. Otherwise SignUpActivity$5 points to settings.
   */
  private void handlePermissionResults(int[] results) {
    int storageResult = results[1];
    // Example: camera granted and storage denied with "don't ask again" makes
    // shouldShowRequestPermissionRationale return false, so the settings dialog opens.
    if (storageResult != PackageManager.PERMISSION_GRANTED) {
      if (results[0] != PackageManager.PERMISSION_DENIED) {
        if (storageResult == PackageManager.PERMISSION_DENIED) {
          int i = sCounterA + 3;
          sCounterB = i % 128;
          if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            this.showPermissionRationale();
            return;
          }
          this.dismissRationaleDialog();
          this.showCameraRationale();
        }
        return;
      }

      int i = sCounterB + 31;
      sCounterA = i % 128;
      if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
        this.dismissRationaleDialog();
        this.showCameraRationale();
        return;
      }

      int i2 = sCounterA + 97;
      sCounterB = i2 % 128;
      this.showPermissionRationale();
      return;
    }

    int i = sCounterB + 123;
    sCounterA = i % 128;
    if (i % 2 != 0) {
      this.requestCameraPermissions();
      int length = ((Object[]) null).length;
      return;
    }
    this.requestCameraPermissions();
  }

  /**
   * Opens SignUpActivity$4, whose positive button repeats the two-permission request. Nothing new
   * is created while a rationale dialog is already showing.
   */
  private void showPermissionRationale() {
    int i = sCounterB + 41;
    sCounterA = i % 128;
    Dialog dialog = this.confirmDialog;
    if (dialog == null || !dialog.isShowing()) {
      String title = this.getResources().getString(R.string.message_ops);
      String message = this.getString(R.string.message_storage_permission);
      this.confirmDialog = new SignUpActivity$4(this, this, title, message, this.getString(R.string.message_for_storage_permission));
      this.confirmDialog.show();
      return;
    }

    int i2 = sCounterB + 29;
    sCounterA = i2 % 128;
    if (i2 % 2 != 0) {
      ((SignUpActivity) null).superHashCode();
    }
  }

  /**
   * A dialog that exists but is not showing stays in confirmDialog. Only a showing dialog is
   * dismissed and cleared.
   */
  final void dismissRationaleDialog() {
    int i = sCounterA + 89;
    sCounterB = i % 128;
    Dialog dialog = this.confirmDialog;
    if (i % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    if (dialog == null) {
      return;
    }

    if (dialog.isShowing()) {
      int i2 = sCounterA + 69;
      sCounterB = i2 % 128;
      this.confirmDialog.dismiss();
      this.confirmDialog = null;
      if (i2 % 2 == 0) {
        int length = ((Object[]) null).length;
      }
    }
  }

  /**
   * Fetches the provider list with GET, request code 37 and no body. onResponse hides the progress
   * and applies the mobile length limits.
   */
  private void loadProviders() {
    CurrencyUtils.showProgress(this);
    new RemoteRequest(this, decode(ExpandableListView.getPackedPositionGroup(0L), new char[0]).intern(), null, 37, this, "GET");
    int i = sCounterA + 105;
    sCounterB = i % 128;
  }

  /**
   * Closes the base class's location dialog when granted is true and shows it otherwise.
   */
  @Override
  public final void onStateChanged(boolean granted) {
    int i = sCounterB + 53;
    sCounterA = i % 128;
    if (granted) {
      int i2 = sCounterA + 73;
      sCounterB = i2 % 128;
      this.dismissLocationDialog();
      if (i2 % 2 == 0) {
        ((SignUpActivity) null).superHashCode();
      }
      return;
    }
    this.showLocationDialog();
  }

  /**
   * Same pattern for the settings dialog, keyed on the enabled flag.
   */
  @Override
  public final void onStatusChanged(boolean enabled) {
    if (enabled) {
      int i = sCounterA + 75;
      sCounterB = i % 128;
      this.dismissSettingsDialog();
      int i2 = sCounterB + 33;
      sCounterA = i2 % 128;
      return;
    }
    this.showSettingsDialog();
  }

  /**
   * Each of the three event callbacks delegates to a different base-class helper: this one,
   * onEventUpdated and onEventFinished.
   */
  @Override
  public final void onEventStarted() {
    int i = sCounterB + 23;
    sCounterA = i % 128;
    this.resetStatusAndOpenHome();
    int i2 = sCounterB + 49;
    sCounterA = i2 % 128;
    if (i2 % 2 != 0) {
      ((SignUpActivity) null).superHashCode();
    }
  }

  @Override
  public final void onEventUpdated() {
    int i = sCounterB + 67;
    sCounterA = i % 128;
    this.resetModeAndOpenHome();
    if (i % 2 != 0) {
      int quotient = 33 / 0;
    }
    int i2 = sCounterB + 53;
    sCounterA = i2 % 128;
  }

  @Override
  public final void onEventFinished() {
    int i = sCounterB + 41;
    sCounterA = i % 128;
    this.resetAllAndOpenHome();
    int i2 = sCounterA + 51;
    sCounterB = i2 % 128;
    if (i2 % 2 == 0) {
      ((SignUpActivity) null).superHashCode();
    }
  }

  /**
   * Opens SignUpActivity$5, which leads either to the app settings screen or to finishAffinity.
   * Skipped while another rationale dialog is showing.
   */
  private void showCameraRationale() {
    int i = sCounterB + 117;
    sCounterA = i % 128;
    Dialog dialog = this.confirmDialog;
    if (i % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    if (dialog != null && dialog.isShowing()) {
      int i2 = sCounterA + 37;
      sCounterB = i2 % 128;
      return;
    }

    String title = this.getResources().getString(R.string.title_permission_required);
    String message = this.getResources().getString(R.string.message_camera_permission);
    this.confirmDialog = new SignUpActivity$5(this, this, title, message, this.getResources().getString(R.string.message_permission), 3);
    this.confirmDialog.show();
  }

  /**
   * Opens the language list unless one is already showing. Choosing the current language only
   * updates the label and closes the list. Choosing another saves it, calls finishAffinity and
   * opens the splash screen, so the app starts again from there.
   */
  private void showLanguageSelector() {
    int i = sCounterA + 81;
    sCounterB = i % 128;
    Dialog dialog = this.selectionDialog;
    if (dialog != null) {
      int i2 = sCounterA + 83;
      sCounterB = i2 % 128;
      if (dialog.isShowing()) {
        int i3 = sCounterB + 107;
        sCounterA = i3 % 128;
        if (i3 % 2 != 0) {
          int quotient = 28 / 0;
        }
        return;
      }
    }

    SignUpActivity activity = this;
    PlaceListDialog selector = new PlaceListDialog(this) {
      @Override
      public final void onItemSelected(String title, String language) {
        SignUpActivity.languageLabelOf(activity).setText(title);
        if (!TextUtils.equals(AppPreferences.getLanguage(), language)) {
          AppPreferences.setLanguage(language);
          activity.finishAffinity();
          activity.openSplash();
        }

        this.dismiss();
      }
    };
    this.selectionDialog = selector;
    selector.show();
  }

  /**
   * The value and label arrays are parallel. The label at the index of the first value equal to
   * the stored language is shown. If none matches, the label keeps its layout text.
   */
  private void showSelectedLanguage() {
    int i = sCounterB + 23;
    sCounterA = i % 128;
    TypedArray values = this.getResources().obtainTypedArray(R.array.pref_language_values);
    TypedArray titles = this.getResources().obtainTypedArray(R.array.pref_language_labels);
    int count = values.length();

    for (int index = 0; index < count; index++) {
      int i2 = sCounterB + 79;
      sCounterA = i2 % 128;
      if (TextUtils.equals(AppPreferences.getLanguage(), values.getString(index))) {
        int i3 = sCounterB + 87;
        sCounterA = i3 % 128;
        this.textLanguage.setText(titles.getString(index));
        return;
      }
    }

    int i2 = sCounterA + 81;
    sCounterB = i2 % 128;
    if (i2 % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Turns the char data into a string. decodeChars yields the working array. Each char from index
   * 4 on is then XORed with one of the first four chars (index % 4) and with (index - 4) *
   * cipherKey, keeping the low 16 bits. pos and shift are static fields shared by all callers,
   * which is why the loop runs under StringDecoder.LOCK.
   */
  private static String decode(int offset, char[] data) {
    String result;
    synchronized (StringDecoder.LOCK) {
      char[] chars = StringDecoder.decodeChars(cipherKey, data, offset);
      StringDecoder.pos = 4;
      while (StringDecoder.pos < chars.length) {
        StringDecoder.shift = StringDecoder.pos - 4;
        chars[StringDecoder.pos] = (char) (int) (chars[StringDecoder.pos] ^ chars[StringDecoder.pos % 4] ^ StringDecoder.shift * cipherKey);
        StringDecoder.pos++;
      }
      // The first four chars are the key block and are not part of the result
      result = chars.length < 4 ? "" : new String(chars, 4, chars.length - 4);
    }
    return result;
  }

  private int superHashCode() {
    return super.hashCode();
  }

  // Working state of decode, guarded by LOCK.
  static final class StringDecoder {
    static final Object LOCK = new Object();
    static int pos;
    static int shift;

    // The first commit holds no key schedule for this decoder, so the data is left as it is.
    static char[] decodeChars(long key, char[] data, int offset) {
      return data;
    }
  }
}
