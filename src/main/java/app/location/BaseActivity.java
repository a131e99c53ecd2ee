package app.location;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlaro.driver.SplashScreenActivity;
import com.renlaro.driver.TermsActivity;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity
        implements View.OnClickListener, ResponseListener, DataCallback, EventCallback {
    private static Ringtone ringtone;
    private static BaseActivity instance;
    // Counters that drive the opaque branch conditions throughout this class.
    static int branchSeed = 1;
    static int branchCounter;
    private static char[] cipherTable = {};
    private static char cipherStep = '\u0007';
    private static long cipherKey = 5498695155081137403L;
    public LocationTracker2 locationTracker;
    public ImageView extraImage;
    public androidx.appcompat.widget.SwitchCompat rightSwitch;
    public LabelView secondaryText;
    public LabelView infoText;
    protected Toolbar toolbar;
    public LabelView hintText;
    private EventCallback eventCallback;
    private PhoneInput phoneInput;
    private ConfirmDialog confirmDialog;
    private DataCallback dataCallback;
    private ActionButton actionButton;
    private TermsDialog campaignDialog;
    private RetryDialog retryDialog;
    private ConfirmDialog2 creditDialog;
    private PermissionDialog permissionDialog;
    private ActionDialog locationDialog;
    public TitleView titleText;
    ConfirmDialog2 errorDialog;
    private ActionDialog settingsDialog;
    private LinearLayout bodyLayout;
    private ImageView actionImage;
    private ImageView scanButton;
    private ImageView backButton;
    private LinearLayout messageLayout;
    private NetworkMonitor networkMonitor;
    private LabelView tertiaryText;
    public DateFormats dateFormats;
    public LinearLayout headerLayout;
    private ActionReceiver actionReceiver = new ActionReceiver();

    static EventCallback getEventCallback(BaseActivity activity) {
        int i = branchCounter + 103;
        branchSeed = i % 128;
        EventCallback callback;
        if ((i % 2 == 0 ? 98 : 2) != 98) {
            callback = activity.eventCallback;
        } else {
            try {
                callback = activity.eventCallback;
            } catch (Exception e) {
                throw e;
            }
            try {
                int i1 = 32 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return callback;
    }

    static DataCallback getDataCallback(BaseActivity activity) {
        int i = branchCounter + 31;
        branchSeed = i % 128;
        int i1 = i % 2;
        DataCallback callback = activity.dataCallback;
        int i2 = branchSeed + 23;
        branchCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 90 : 20) != 90) {
            return callback;
        }
        try {
            ((BaseActivity) null).superHashCode();
            return callback;
        } catch (Throwable e) {
            throw e;
        }
    }

    static void closeRetryDialog(BaseActivity activity) {
        int i = BaseActivity.branchCounter + 3;
        branchSeed = i % 128;
        int i1 = i % 2;
        activity.dismissRetryDialog();
        int counter;
        try {
            counter = BaseActivity.branchCounter;
        } catch (Exception e) {
            throw e;
        }
        int i2 = 1;
        int i3 = counter + 1;
        int i4 = i3 % 128;
        int i5;
        try {
            branchSeed = i4;
            i5 = i3 % 2 == 0 ? 0 : i2;
        } catch (Exception e) {
            throw e;
        }
        if (i5 != 0) {
            return;
        }
        try {
            int i6 = 40 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    static ConfirmDialog2 getErrorDialog(BaseActivity activity) {
        int i;
        try {
            int i1 = branchSeed + 85;
            branchCounter = i1 % 128;
            i = i1 % 2 != 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        ConfirmDialog2 dialog;
        if (i != 1) {
            try {
                dialog = activity.errorDialog;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            dialog = activity.errorDialog;
        }
        return dialog;
    }

    public static BaseActivity getHostInstance() {
        int i;
        try {
            int seed = BaseActivity.branchSeed;
            i = 85;
            int i1 = seed + 85;
            branchCounter = i1 % 128;
            int i2 = i1 % 2;
        } catch (Exception e) {
            throw e;
        }
        BaseActivity host;
        try {
            host = BaseActivity.instance;
        } catch (Exception e) {
            throw e;
        }
        int i1 = branchCounter + 93;
        BaseActivity.branchSeed = i1 % 128;
        if ((i1 % 2 == 0 ? 15 : i) != 15) {
            return host;
        }
        try {
            ((BaseActivity) null).superHashCode();
            return host;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));
        AppPreferences.init(this);
        (dateFormats = DateFormats.getInstance()).attach(this);
        limitFontScale(getResources().getConfiguration());
        instance = this;
        IntentFilter intentFilter = new IntentFilter();
        byte b = (byte) (42 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        char[] cs = {};
        int i = 0;
        intentFilter.addAction(decodePairs(b, cs, 34 - TextUtils.getCapsMode("", 0, 0)).intern());
        intentFilter.addAction(decodeXor(56873 - KeyEvent.keyCodeFromString(""),
                new char[]{}).intern());
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        intentFilter.addAction(decodeXor((convertQuartSecToDecDegrees > 0.0 ? 1
                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 61001,
                new char[]{}).intern());
        intentFilter.addAction(decodeXor(getApplicationInfo().targetSdkVersion + 63985,
                new char[]{}).intern());
        Context applicationContext = getApplicationContext();
        if (NetworkMonitor.instance == null) {
            NetworkMonitor.instance = new NetworkMonitor(applicationContext);
        }
        NetworkMonitor monitor = NetworkMonitor.instance;
        this.networkMonitor = monitor;
        if (monitor.connectivityManager == null) {
            int i1 = branchCounter + 77;
            branchSeed = i1 % 128;
            ConnectivityManager connectivityManager;
            if (i1 % 2 == 0) {
                connectivityManager = (ConnectivityManager) getSystemService("connectivity");
                monitor.connectivityManager = connectivityManager;
                try {
                    ((BaseActivity) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (connectivityManager != null) {
                    connectivityManager.registerNetworkCallback(monitor.networkRequest, monitor.networkCallback);
                }
            } else {
                connectivityManager = (ConnectivityManager) getSystemService("connectivity");
                monitor.connectivityManager = connectivityManager;
                if ((connectivityManager != null ? 0 : 1) == 0) {
                    connectivityManager.registerNetworkCallback(monitor.networkRequest, monitor.networkCallback);
                }
            }
        }
        this.locationTracker = new LocationTracker2(this);
        if ((Build.VERSION.SDK_INT >= 34 ? 1 : 0) != 0) {
            int i1 = branchCounter + 3;
            branchSeed = i1 % 128;
            if (i1 % 2 == 0 ? (getApplicationInfo().targetSdkVersion >= 74 ? 73 : 9) != 9
                    : (getApplicationInfo().targetSdkVersion >= 34 ? 1 : i) == 1) {
                registerReceiver(this.actionReceiver, intentFilter, 2);
            } else {
                registerReceiver(this.actionReceiver, intentFilter);
            }
        } else {
            registerReceiver(this.actionReceiver, intentFilter);
        }
        getApplication();
        AppPreferences.onScreenCreated();
    }

    @Override
    public void onDestroy() {
        int i = branchSeed + 29;
        branchCounter = i % 128;
        int i1 = i % 2;
        super.onDestroy();
        unregisterReceiver(this.actionReceiver);
        if ((isFinishing() ? 5 : 14) == 5) {
            getApplication();
            AppPreferences.setActive(false);
            int i2 = branchCounter + 73;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    private void setStatusBarColor(int i) {
        int i1 = branchSeed + 35;
        branchCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 1) {
            Window window = getWindow();
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(i);
            try {
                int i2 = 11 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            Window window = getWindow();
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(i);
        }
    }

    protected void bindViews() {
        int i = branchSeed + 27;
        branchCounter = i % 128;
        int i1 = i % 2;
        this.titleText = (TitleView) (this.toolbar = (Toolbar) findViewById(R.id.toolbar))
                .findViewById(R.id.toolbar_title);
        this.headerLayout = (LinearLayout) this.toolbar.findViewById(R.id.toolbar_header);
        this.bodyLayout = (LinearLayout) this.toolbar.findViewById(R.id.toolbar_body);
        this.messageLayout = (LinearLayout) this.toolbar.findViewById(R.id.toolbar_message);
        this.hintText = (LabelView) this.toolbar.findViewById(R.id.toolbar_hint);
        this.secondaryText = (LabelView) this.toolbar.findViewById(R.id.toolbar_secondary_text);
        this.tertiaryText = (LabelView) this.toolbar.findViewById(R.id.toolbar_tertiary_text);
        this.phoneInput = (PhoneInput) this.toolbar.findViewById(R.id.toolbar_phone_input);
        this.rightSwitch = (androidx.appcompat.widget.SwitchCompat) this.toolbar.findViewById(R.id.toolbar_switch);
        this.infoText = (LabelView) this.toolbar.findViewById(R.id.toolbar_info_text);
        this.toolbar.findViewById(R.id.toolbar_info_label);
        this.toolbar.findViewById(R.id.toolbar_info_value);
        this.actionImage = (ImageView) this.toolbar.findViewById(R.id.toolbar_action_image);
        this.extraImage = (ImageView) this.toolbar.findViewById(R.id.toolbar_extra_image);
        this.actionButton = (ActionButton) this.toolbar.findViewById(R.id.toolbar_action_button);
        this.backButton = (ImageView) this.toolbar.findViewById(R.id.toolbar_back);
        this.scanButton = (ImageView) this.toolbar.findViewById(R.id.toolbar_scan);
        setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if ((supportActionBar != null ? 90 : 18) != 18) {
            int i2 = branchCounter + 81;
            branchSeed = i2 % 128;
            if (i2 % 2 == 0) {}
            supportActionBar.applyDefaultDisplay();
            this.backButton.setVisibility(View.VISIBLE);
        }
        BaseActivity driverActivity = this;
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                driverActivity.onBackAction();
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                driverActivity.onBackAction();
            }
        });
        this.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                driverActivity.openVoucherScan();
            }
        });
        this.phoneInput.addTextChangedListener(new PhoneTextWatcher());
    }

    public final void showContent() {
        int seed;
        try {
            seed = BaseActivity.branchSeed;
        } catch (Exception e) {
            throw e;
        }
        int i = seed + 17;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 29 : 73) != 29) {
            this.bodyLayout.setVisibility(View.VISIBLE);
            this.backButton.setVisibility(View.VISIBLE);
        } else {
            try {
                this.bodyLayout.setVisibility(View.VISIBLE);
                this.backButton.setVisibility(1);
            } catch (Exception e) {
                throw e;
            }
        }
    }

    public final void showMessage(String str) {
        int i = branchCounter + 107;
        branchSeed = i % 128;
        int i1 = i % 2;
        this.titleText.setText(str);
        this.titleText.setVisibility(View.VISIBLE);
        this.bodyLayout.setVisibility(View.GONE);
        this.headerLayout.setVisibility(View.GONE);
        this.messageLayout.setVisibility(View.GONE);
        this.actionImage.setVisibility(View.GONE);
        this.actionButton.setVisibility(View.GONE);
        int i2 = branchCounter + 47;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    public final void setBackgroundColorValue(int i) {
        int i1 = branchCounter + 59;
        branchSeed = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : 0) != 1) {
            this.toolbar.setBackgroundColor(i);
        } else {
            try {
                this.toolbar.setBackgroundColor(i);
            } catch (Exception e) {
                throw e;
            }
            try {
                ((BaseActivity) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = branchSeed + 73;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public final void showMessageLayout() {
        int i = branchCounter + 37;
        branchSeed = i % 128;
        int i1 = i % 2;
        int i2;
        try {
            View layout = this.messageLayout;
            i2 = 0;
            layout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            throw e;
        }
        try {
            this.titleText.setVisibility(View.GONE);
            this.headerLayout.setVisibility(View.GONE);
            this.bodyLayout.setVisibility(View.GONE);
            this.actionImage.setVisibility(View.GONE);
            this.actionButton.setVisibility(View.GONE);
        } catch (Exception e) {
            throw e;
        }
        int i3 = branchCounter + 39;
        branchSeed = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : i2) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void hideMessageLayout() {
        int i = branchSeed + 115;
        branchCounter = i % 128;
        int i1 = i % 2;
        this.messageLayout.setVisibility(View.GONE);
        int i2 = branchCounter + 83;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    public final void setActionImage(Drawable drawable, View.OnClickListener onClickListener) {
        int i = branchCounter + 83;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            this.actionImage.setImageDrawable(drawable);
            this.actionImage.setOnClickListener(onClickListener);
            this.actionImage.setVisibility(1);
        } else {
            this.actionImage.setImageDrawable(drawable);
            this.actionImage.setOnClickListener(onClickListener);
            this.actionImage.setVisibility(View.VISIBLE);
        }
    }

    public final void hideExtraImage() {
        int i = branchSeed + 51;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            try {
                this.extraImage.setVisibility(View.GONE);
            } catch (Exception e) {
                throw e;
            }
        } else {
            this.extraImage.setVisibility(11);
        }
    }

    public final void showActionButton(String str, View.OnClickListener onClickListener) {
        int i = branchCounter + 13;
        branchSeed = i % 128;
        View button;
        int visibility;
        if ((i % 2 == 0 ? 61 : 9) != 9) {
            this.actionImage.setVisibility(53);
            button = this.actionButton;
            visibility = 1;
        } else {
            this.actionImage.setVisibility(View.GONE);
            button = this.actionButton;
            visibility = 0;
        }
        button.setVisibility(visibility);
        this.actionButton.setOnClickListener(onClickListener);
        this.actionButton.setText(str);
    }

    public final void setSwitchClickListener(View.OnClickListener onClickListener) {
        int i = branchCounter + 11;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 89 : 20) != 89) {
            try {
                this.rightSwitch.setOnClickListener(onClickListener);
            } catch (Exception e) {
                throw e;
            }
        } else {
            this.rightSwitch.setOnClickListener(onClickListener);
            try {
                ((BaseActivity) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = branchCounter + 111;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    public final void setTertiaryClickListener(View.OnClickListener onClickListener) {
        int i = branchCounter + 87;
        branchSeed = i % 128;
        int i1 = i % 2;
        try {
            this.tertiaryText.setOnClickListener(onClickListener);
        } catch (Exception e) {
            throw e;
        }
        int i2 = branchSeed + 21;
        branchCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 91 : 88) != 88) {
            try {
                int i3 = 1 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void setSecondaryClickListener(View.OnClickListener onClickListener) {
        int i = branchSeed + 105;
        branchCounter = i % 128;
        int i1 = i % 2 != 0 ? 93 : 25;
        int i2 = 0;
        if (i1 != 93) {
            try {
                this.secondaryText.setOnClickListener(onClickListener);
            } catch (Exception e) {
                throw e;
            }
        } else {
            this.secondaryText.setOnClickListener(onClickListener);
            try {
                int i3 = 36 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i3 = branchSeed + 85;
        branchCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : i2) != 0) {
            try {
                ((BaseActivity) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    protected final void showErrorDialog(Activity activity) {
        String string = getString(R.string.exit_dialog_title);
        String string1 = getString(R.string.exit_dialog_message);
        String string2 = getString(R.string.exit_dialog_confirm);
        (this.errorDialog = new ErrorDialog(this, this, string, string1, string2, getString(R.string.exit_dialog_cancel), activity))
                .show();
        int i = branchCounter + 19;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void showBlockingDialog(Context context, String str) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_blocking);
        View view = (ActionButton) dialog.findViewById(R.id.blocking_close_button);
        ((LabelView) dialog.findViewById(R.id.blocking_message)).setText(str);
        BaseActivity driverActivity = this;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                driverActivity.finishAffinity();
                System.exit(0);
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = -1;
        layoutParams.height = -1;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        int i = branchCounter + 5;
        branchSeed = i % 128;
        int i1 = i % 2;
    }

    protected final void showLocationDialog() {
        RuntimeException e;
        l1: {
            Dialog dialog;
            try {
                dialog = this.locationDialog;
                if (dialog == null) {
                    break l1;
                }
            } catch (RuntimeException e1) {
                e = e1;
                return;
            }
            int i;
            try {
                int i1 = branchCounter + 35;
                branchSeed = i1 % 128;
                i = i1 % 2 == 0 ? 0 : 1;
            } catch (Exception e1) {
                throw e1;
            }
            boolean showing;
            try {
                if (i != 0) {
                    if (dialog.isShowing()) {
                        return;
                    }
                    break l1;
                }
                showing = dialog.isShowing();
            } catch (RuntimeException e1) {
                e = e1;
                return;
            }
            try {
                try {
                    int i1 = 41 / 0;
                } catch (RuntimeException e1) {
                    e = e1;
                    return;
                }
            } catch (Throwable e1) {
                throw e1;
            }
            if (showing) {
                return;
            }
        }
        l2: {
            try {
                BaseActivity driverActivity = this;
                this.locationDialog = new ActionDialog(this, 1) {
                    @Override
                    public final void onAction() {
                        driverActivity.locationTracker.checkLocationSettings(driverActivity);
                    }

                    @Override
                    public final void cancel() {
                        driverActivity.dismissLocationDialog();
                        driverActivity.finishAffinity();
                    }
                };
                if (isFinishing()) {
                    break l2;
                }
            } catch (RuntimeException e1) {
                e = e1;
                return;
            }
            int i = branchCounter + 21;
            branchSeed = i % 128;
            int i1 = i % 2;
            try {
                this.locationDialog.show();
            } catch (RuntimeException e1) {
                e = e1;
                return;
            }
        }
        int i = branchCounter + 17;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i1 = 60 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    protected final void showSettingsDialog() {
        int i;
        try {
            int i1 = branchCounter + 59;
            branchSeed = i1 % 128;
            i = i1 % 2 == 0 ? 13 : 52;
        } catch (Exception e) {
            throw e;
        }
        RuntimeException e;
        l1: {
            Dialog dialog;
            l2: {
                int i1;
                try {
                    if (i == 52) {
                        dialog = this.settingsDialog;
                        if (dialog != null) {
                            break l2;
                        }
                        break l1;
                    }
                    dialog = this.settingsDialog;
                    i1 = 0;
                } catch (RuntimeException e1) {
                    e = e1;
                    return;
                }
                int i2;
                try {
                    int i3 = 80 / 0;
                    i2 = dialog != null ? 1 : i1;
                } catch (Throwable e1) {
                    throw e1;
                }
                try {
                    if (i2 != 1) {
                        break l1;
                    }
                } catch (RuntimeException e1) {
                    e = e1;
                    return;
                }
            }
            try {
                if (dialog.isShowing()) {
                    return;
                }
            } catch (RuntimeException e1) {
                e = e1;
                return;
            }
        }
        try {
            BaseActivity driverActivity = this;
            this.settingsDialog = new ActionDialog(this, 2) {
                @Override
                public final void onAction() {
                    Intent intent = new Intent("android.settings.SETTINGS");
                    intent.setFlags(268435456);
                    driverActivity.startActivity(intent);
                }

                @Override
                public final void cancel() {
                    driverActivity.dismissSettingsDialog();
                    driverActivity.finishAffinity();
                }
            };
            if (!isFinishing()) {
                this.settingsDialog.show();
            }
        } catch (RuntimeException e1) {
            e = e1;
            return;
        }
        int i1 = branchSeed + 19;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    public final void showTitleDialog(String str) {
        int i = branchCounter + 3;
        branchSeed = i % 128;
        int i1 = i % 2;
        RuntimeException e;
        l1: {
            Dialog dialog;
            try {
                dialog = this.confirmDialog;
                if ((dialog != null ? 61 : 30) == 30) {
                    break l1;
                }
            } catch (RuntimeException e1) {
                e = e1;
                return;
            }
            int i2 = branchSeed + 17;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            try {
                if (dialog.isShowing()) {
                    return;
                }
            } catch (RuntimeException e1) {
                e = e1;
                return;
            }
        }
        try {
            BaseActivity driverActivity = this;
            this.confirmDialog = new ConfirmDialog(this, str) {
                @Override
                public final void onConfirm() {
                    Intent intent = new Intent("android.settings.SETTINGS");
                    intent.setFlags(268435456);
                    driverActivity.startActivity(intent);
                }

                @Override
                public final void cancel() {
                    driverActivity.dismissConfirmDialog();
                    driverActivity.finishAffinity();
                }
            };
            if ((!isFinishing() ? 1 : 0) != 0) {
                this.confirmDialog.show();
            }
        } catch (RuntimeException e1) {
            e = e1;
            return;
        }
        int i2 = branchCounter + 89;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    public final void dismissConfirmDialog() {
        try {
            int i = BaseActivity.branchSeed + 59;
            BaseActivity.branchCounter = i % 128;
            int i1 = i % 2;
            Exception e;
            l1: {
                l2: {
                    Throwable e1;
                    l3: {
                        Dialog dialog;
                        Exception e2;
                        try {
                            dialog = this.confirmDialog;
                            if (dialog == null) {
                                break l1;
                            }
                        } catch (Exception e3) {
                            e2 = e3;
                            break l2;
                        } catch (Throwable e3) {
                            e1 = e3;
                            break l3;
                        }
                        int seed;
                        Exception e3;
                        try {
                            seed = BaseActivity.branchSeed;
                        } catch (Exception e4) {
                            e3 = e4;
                            throw e3;
                        }
                        int i2 = seed + 95;
                        int i3 = i2 % 128;
                        try {
                            BaseActivity.branchCounter = i3;
                        } catch (Exception e4) {
                            e3 = e4;
                            throw e3;
                        }
                        int i4 = i2 % 2;
                        try {
                            if ((dialog.isShowing() ? 84 : 20) != 84) {
                                break l1;
                            }
                            this.confirmDialog.dismiss();
                            break l1;
                        } catch (Exception e4) {
                            e2 = e4;
                            break l2;
                        } catch (Throwable e4) {
                            e1 = e4;
                        }
                    }
                    try {
                        this.confirmDialog = null;
                        throw e1;
                    } catch (Exception e2) {
                        e = e2;
                        throw e;
                    }
                }
            }
            this.confirmDialog = null;
            int counter;
            try {
                counter = BaseActivity.branchCounter;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i2 = counter + 11;
            int i3 = i2 % 128;
            try {
                BaseActivity.branchSeed = i3;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if ((i2 % 2 == 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                int i4 = 37 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected final void dismissLocationDialog() {
        try {
            int i = branchCounter + 125;
            branchSeed = i % 128;
            int i1 = i % 2;
            l1: {
                l2: {
                    Dialog dialog;
                    Throwable e;
                    Exception e1;
                    l3: {
                        try {
                            if (i1 != 0) {
                                dialog = this.locationDialog;
                                if (dialog != null) {
                                    break l3;
                                }
                                break l1;
                            }
                            dialog = this.locationDialog;
                        } catch (Exception e2) {
                            e1 = e2;
                            break l2;
                        } catch (Throwable e2) {
                            e = e2;
                            this.locationDialog = null;
                            throw e;
                        }
                        int i2;
                        try {
                            int i3 = 79 / 0;
                            i2 = dialog != null ? 0 : 33;
                        } catch (Throwable e2) {
                            throw e2;
                        }
                        if (i2 != 0) {
                            break l1;
                        }
                    }
                    try {
                        if (!dialog.isShowing()) {
                            break l1;
                        }
                    } catch (Exception e2) {
                        e1 = e2;
                        break l2;
                    } catch (Throwable e2) {
                        e = e2;
                        this.locationDialog = null;
                        throw e;
                    }
                    int i2 = branchCounter + 65;
                    branchSeed = i2 % 128;
                    int i3 = i2 % 2;
                    try {
                        if ((i3 == 0 ? 81 : 1) != 81) {
                            this.locationDialog.dismiss();
                            break l1;
                        }
                        this.locationDialog.dismiss();
                        int i4 = 59 / 0;
                        break l1;
                    } catch (Exception e2) {
                        e1 = e2;
                        break l2;
                    } catch (Throwable e2) {
                        e = e2;
                    }
                    this.locationDialog = null;
                    throw e;
                }
            }
            this.locationDialog = null;
            int i2 = branchSeed + 21;
            branchCounter = i2 % 128;
            if (i2 % 2 != 0) {
                try {
                    int i3 = 95 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected final void dismissSettingsDialog() {
        try {
            l1: {
                l2: {
                    Dialog dialog;
                    int i;
                    Throwable e;
                    Exception e1;
                    try {
                        dialog = this.settingsDialog;
                        i = 0;
                        if ((dialog != null ? 0 : 1) != 0) {
                            break l1;
                        }
                    } catch (Exception e2) {
                        e1 = e2;
                        break l2;
                    } catch (Throwable e2) {
                        e = e2;
                        this.settingsDialog = null;
                        throw e;
                    }
                    int i1 = branchSeed + 39;
                    branchCounter = i1 % 128;
                    int i2 = i1 % 2;
                    try {
                        if (i2 != 0) {
                            boolean showing = dialog.isShowing();
                            int i3 = 8 / 0;
                            if (!showing) {
                                break l1;
                            }
                        } else if ((dialog.isShowing() ? 1 : i) != 1) {
                            break l1;
                        }
                        this.settingsDialog.dismiss();
                    } catch (Exception e2) {
                        e1 = e2;
                        break l2;
                    } catch (Throwable e2) {
                        e = e2;
                        this.settingsDialog = null;
                        throw e;
                    }
                    int i3 = branchCounter + 89;
                    branchSeed = i3 % 128;
                    int i4 = i3 % 2;
                }
            }
            this.settingsDialog = null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void showFragment(BaseFragment fragment, String tag) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction operation = new BackStackRecord(supportFragmentManager);
        operation.enterAnim = 2130772010;
        operation.exitAnim = 2130772012;
        operation.popEnterAnim = 2130772009;
        operation.popExitAnim = 2130772013;
        operation.addOperation(R.id.fragment_container, fragment, tag, 2);
        try {
            operation.commit();
        } catch (Exception e) {
            return;
        }
        int i = branchSeed + 111;
        branchCounter = i % 128;
        int i1 = i % 2;
    }

    protected final void reopenMain() {
        Intent intent = new Intent(this, LocationActivity.class);
        intent.putExtra(decodePairs((byte) (12 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                new char[]{}, getPackageName().length() + 6).intern(), true);
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        startActivity(intent);
        overridePendingTransition(2130772010, 2130772012);
        int i = branchSeed + 53;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 39 : 56) != 39) {
            return;
        }
        try {
            int i1 = 3 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void openUserRatings() {
        startActivity(new Intent(this, ProfileScoreActivity.class));
        int i;
        try {
            int i1 = branchSeed + 71;
            branchCounter = i1 % 128;
            i = i1 % 2 != 0 ? 27 : 53;
        } catch (Exception e) {
            throw e;
        }
        if (i != 53) {
            try {
                ((BaseActivity) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    protected final void openHome() {
        Intent intent = new Intent(this, LocationActivity.class);
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        startActivity(intent);
        overridePendingTransition(2130772010, 2130772012);
        int i = branchSeed + 3;
        branchCounter = i % 128;
        int i1 = i % 2;
    }

    protected final void openReferral() {
        Intent intent = new Intent(this, ReferralCodeActivity.class);
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        startActivity(intent);
        overridePendingTransition(2130772010, 2130772012);
        int i = branchCounter + 9;
        branchSeed = i % 128;
        int i1 = i % 2;
    }

    protected final void openTrips() {
        Intent intent = new Intent(this, TripSummaryActivity.class);
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        startActivity(intent);
        overridePendingTransition(2130772010, 2130772012);
        int i = branchCounter + 67;
        branchSeed = i % 128;
        int i1 = i % 2;
    }

    protected final void openHistory() {
        Intent intent = new Intent(this, HistoryActivity.class);
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        startActivity(intent);
        overridePendingTransition(2130772009, 2130772013);
        int i = branchCounter + 93;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void openInfo(boolean z, String str) {
        Intent intent = new Intent(this, InfoActivity.class);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        intent.putExtra(decodeXor(62603
                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                new char[]{}).intern(), z);
        intent.putExtra(decodePairs((byte) (getApplicationInfo().targetSdkVersion + 75),
                new char[]{},
                getApplicationInfo().targetSdkVersion - 24).intern(), str);
        startActivity(intent);
        overridePendingTransition(2130772010, 2130772012);
        int i = branchSeed + 99;
        branchCounter = i % 128;
        int i1 = i % 2;
    }

    public final void openProfile(boolean z) {
        Intent intent = new Intent(this, SignUpActivity.class);
        intent.putExtra(decodePairs((byte) (getApplicationInfo().targetSdkVersion - 22),
                new char[]{}, TextUtils.getOffsetBefore("", 0) + 22).intern(), z);
        startActivity(intent);
        overridePendingTransition(2130772010, 2130772012);
        int i = branchSeed + 77;
        branchCounter = i % 128;
        int i1 = i % 2;
    }

    public final void showDialogForPhone(String str) {
        try {
            int counter;
            Exception e;
            try {
                counter = BaseActivity.branchCounter;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i = counter + 85;
            int i1 = i % 128;
            int i2;
            try {
                branchSeed = i1;
                i2 = i % 2 == 0 ? 1 : 0;
            } catch (Exception e1) {
                throw e1;
            }
            if (i2 != 0) {
                showDialogForPhone(str, null);
                try {
                    int i3 = 98 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                showDialogForPhone(str, null);
            }
            try {
                int i3 = BaseActivity.branchCounter + 109;
                branchSeed = i3 % 128;
                if ((i3 % 2 == 0 ? 83 : 58) != 83) {
                    return;
                }
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void showDialogForPhone(String str, String str2) {
        Dialog dialog = this.creditDialog;
        if ((dialog != null ? 62 : 14) != 14 && dialog.isShowing()) {
            return;
        }
        int i = TextUtils.equals(str,
                decodeXor(getPackageName().codePointAt(14) + 32328,
                new char[]{}).intern()) ? 10 : 83;
        int i1 = 0;
        String string;
        String string1;
        if (i != 83) {
            int i2 = branchCounter + 107;
            branchSeed = i2 % 128;
            if (i2 % 2 == 0) {
                string1 = getString(R.string.account_info_open);
                string = getString(R.string.account_info_required_message);
                try {
                    int i3 = 23 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                string1 = getString(R.string.account_info_open);
                string = getString(R.string.account_info_required_message);
            }
            int i3 = branchCounter + 17;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
        } else if ((TextUtils.equals(str,
                decodePairs((byte) (57 - android.os.Process.getGidForName("")),
                new char[]{}, 20).intern()) ? 9 : 91) != 91) {
            string1 = getString(R.string.account_info_update);
            string = getString(R.string.account_info_update_message);
        } else {
            string1 = getString(R.string.update_profile);
            string = getString(R.string.profile_incomplete_message);
        }
        this.creditDialog = new NoPhoneDialog(this, this, "", string, string1, getString(R.string.close_app),
                string1, str2);
        if ((isFinishing() ? 1 : i1) == 0) {
            this.creditDialog.show();
        }
        int i2 = branchCounter + 69;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    public final void dismissPhoneDialog() {
        Dialog dialog = this.creditDialog;
        if (dialog != null && (dialog.isShowing() ? 83 : 7) != 7) {
            int i = branchSeed + 107;
            branchCounter = i % 128;
            if ((i % 2 != 0 ? 25 : 34) != 25) {
                this.creditDialog.dismiss();
                this.creditDialog = null;
            } else {
                try {
                    this.creditDialog.dismiss();
                    this.creditDialog = null;
                } catch (Exception e) {
                    throw e;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        int i = branchSeed + 93;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void requestInfo(ResponseListener resultCallback) {
        JSONObject jSONObject = new JSONObject();
        l1: {
            try {
                jSONObject.accumulate("provider_id", AppPreferences.getProviderId());
                jSONObject.accumulate("token", AppPreferences.getToken());
            } catch (JSONException e) {
                break l1;
            }
            int i = branchSeed + 5;
            branchCounter = i % 128;
            int i1 = i % 2;
        }
        new RemoteRequest(this,
                decodePairs((byte) (getApplicationInfo().targetSdkVersion + 55),
                new char[]{},
                getResources().getString(com.renlaro.driver.R.string.error_code_413).substring(34, 35).codePointAt(0) + 4)
                .intern(), jSONObject, 9, resultCallback, "POST");
        getResources().getString(R.string.loading_info);
        CurrencyUtils.showProgress(this);
        int i = branchSeed + 35;
        branchCounter = i % 128;
        int i1 = i % 2;
    }

    protected final void sendRequest(ResponseListener resultCallback) {
        int i;
        try {
            JSONObject jSONObject = new JSONObject();
            i = 0;
            jSONObject.accumulate("type", 0);
            jSONObject.accumulate("provider_id", AppPreferences.getProviderId());
            jSONObject.accumulate("token", AppPreferences.getToken());
            new RemoteRequest(this,
                    decodeXor(getApplicationInfo().targetSdkVersion + 37407,
                    new char[]{}).intern(), jSONObject, 33, resultCallback, "POST");
        } catch (JSONException e) {
            return;
        }
        int i1 = branchSeed + 9;
        branchCounter = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : i) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onResponse(String str, int i) {
        int i1 = branchSeed + 107;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        boolean empty;
        try {
            empty = TextUtils.isEmpty(str);
        } catch (Exception e) {
            throw e;
        }
        if (empty) {
            return;
        }
        if (i == 9) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                if ((jSONObject.getBoolean("success") ? 1 : 0) != 1) {
                    CurrencyUtils.hideProgress();
                    CurrencyUtils.showErrorCode(jSONObject.getString("error_code"), this);
                    return;
                }
                CurrencyUtils.hideProgress();
                CurrencyUtils.showMessage(jSONObject.getString("message"), this);
                AppPreferences.setRequestData(null);
                openHistory();
            } catch (JSONException e) {
                return;
            }
            int i3 = branchSeed + 105;
            branchCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    public final void setDataCallback(DataCallback dataCallback) {
        int i = branchCounter + 117;
        branchSeed = i % 128;
        int i1 = i % 2;
        this.dataCallback = dataCallback;
        if ((this.networkMonitor != null ? 64 : 47) == 64) {
            int i2 = branchSeed + 63;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            this.networkMonitor.dataCallback = this.dataCallback;
            int i4 = branchCounter + 95;
            branchSeed = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    public final void setEventCallback(EventCallback eventCallback) {
        int i = branchCounter + 89;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 91 : 12) != 12) {
            this.eventCallback = eventCallback;
            try {
                int i1 = 15 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.eventCallback = eventCallback;
        }
    }

    public final void resetStatusAndOpenHome() {
        int i = branchSeed + 51;
        branchCounter = i % 128;
        int i1 = i % 2;
        AppPreferences.setStatus(0);
        openHome();
        int i2 = branchCounter + 17;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    public final void resetModeAndOpenHome() {
        int i = branchCounter + 35;
        branchSeed = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if ((i1 == 0 ? 1 : 0) != 1) {
            AppPreferences.setMode(1);
            openHome();
            if ((!isFinishing() ? 1 : i2) != 1) {
                return;
            }
        } else {
            AppPreferences.setMode(0);
            openHome();
            if (isFinishing()) {
                return;
            }
        }
        try {
            dismissPhoneDialog();
        } catch (Exception e) {
            throw e;
        }
        int i3 = branchSeed + 97;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public final void resetAllAndOpenHome() {
        int i = branchSeed + 9;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                AppPreferences.setStatus(0);
                AppPreferences.setMode(0);
                openHome();
            } catch (Exception e) {
                throw e;
            }
        } else {
            try {
                AppPreferences.setStatus(0);
                AppPreferences.setMode(0);
                openHome();
            } catch (Exception e) {
                throw e;
            }
        }
        int i1 = branchCounter + 73;
        branchSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    protected String getAppVersionName() {
        int i = branchSeed + 15;
        branchCounter = i % 128;
        int i1 = i % 2 != 0 ? 98 : 89;
        try {
            return (i1 != 89 ? getPackageManager().getPackageInfo(getPackageName(), 1)
                    : getPackageManager().getPackageInfo(getPackageName(), 0)).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    protected final Intent createAppSettingsIntent() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        int i = branchCounter + 77;
        branchSeed = i % 128;
        int i1 = i % 2;
        return intent;
    }

    @Override
    public void onResume() {
        int i = branchCounter + 7;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 23 : 54) != 54) {
            super.onResume();
            try {
                ((BaseActivity) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            super.onResume();
        }
        int i1 = branchSeed + 53;
        branchCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 58 : 86) != 86) {
            try {
                ((BaseActivity) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private void limitFontScale(Configuration configuration) {
        int i = branchCounter + 65;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 30 : 59) != 30 ? configuration.fontScale > 1.0F
                : (configuration.fontScale > 1.0F ? 67 : 43) == 67) {
            configuration.fontScale = 1.0F;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            ((WindowManager) getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
            displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, displayMetrics);
            int i1 = branchCounter + 43;
            branchSeed = i1 % 128;
            int i2 = i1 % 2;
        }
    }

    public final void toggleKeyboard() {
        int i = branchCounter + 77;
        branchSeed = i % 128;
        int i1 = i % 2;
        try {
            ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(1, 0);
        } catch (Exception e) {
            throw e;
        }
        int i2 = branchSeed + 7;
        branchCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 50 : 53) != 50) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /** The signed-out entry: sign-in, in place of this screen. */
    protected final void startLogin() {
        startActivity(new Intent(this, LandingActivity.class));
        finish();
    }

    /** Goes on to the main screen in place of this one. */
    protected final void proceed() {
        openMain();
        finish();
    }

    public final void openSplash() {
        startActivity(new Intent(this, SplashScreenActivity.class));
        int i = branchSeed + 35;
        branchCounter = i % 128;
        int i1 = i % 2;
    }

    @Override
    public void attachBaseContext(Context context) {
        int i = branchSeed + 41;
        branchCounter = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        AppPreferences.init(context);
        l1: {
            String language;
            Resources resources;
            Configuration configuration;
            Locale locale;
            if (i1 != 0) {
                language = AppPreferences.getLanguage();
                resources = context.getResources();
                configuration = resources.getConfiguration();
                locale = configuration.locale;
                boolean empty = TextUtils.isEmpty(language);
                try {
                    int i3 = 9 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (empty) {
                    break l1;
                }
            } else {
                language = AppPreferences.getLanguage();
                resources = context.getResources();
                configuration = resources.getConfiguration();
                locale = configuration.locale;
                if ((TextUtils.isEmpty(language) ? 1 : i2) == 1) {
                    break l1;
                }
            }
            boolean sameLanguage;
            try {
                sameLanguage = locale.getLanguage().equals(language);
            } catch (Exception e) {
                throw e;
            }
            if (!sameLanguage) {
                Locale newLocale = new Locale(language);
                Locale.setDefault(newLocale);
                configuration.locale = newLocale;
                configuration.setLayoutDirection(newLocale);
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                int i3 = branchCounter + 11;
                branchSeed = i3 % 128;
                int i4 = i3 % 2;
            }
        }
        super.attachBaseContext(new ThemedContext(context));
    }

    public final boolean checkLocationPermissions(BaseActivity baseActivity) {
        int i;
        if (ActivityCompat.checkSelfPermission(baseActivity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            int i1 = branchSeed + 123;
            branchCounter = i1 % 128;
            int i2 = i1 % 2;
            if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                int i3 = branchCounter + 101;
                branchSeed = i3 % 128;
                int i4 = i3 % 2;
                int i5 = branchSeed + 73;
                branchCounter = i5 % 128;
                int i6 = i5 % 2;
                i = 1;
            } else {
                i = 0;
            }
        } else {
            i = 0;
        }
        if (i != 0) {
            if ((Build.VERSION.SDK_INT >= 29 ? 1 : 0) != 1) {
                int i1 = branchCounter + 3;
                branchSeed = i1 % 128;
                int i2 = i1 % 2;
                return true;
            }
            int i1;
            if ((ActivityCompat.checkSelfPermission(baseActivity, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED ? 2 : 70)
                    == 2) {
                int i2 = branchCounter + 17;
                branchSeed = i2 % 128;
                if (i2 % 2 != 0) {
                    i1 = 1;
                } else {
                    i1 = 0;
                }
            } else {
                i1 = 0;
            }
            if ((i1 != 0 ? 1 : 0) != 0) {
                int i2 = branchSeed + 67;
                branchCounter = i2 % 128;
                int i3 = i2 % 2;
                return true;
            }
            showPermissionDialog(this, getResources().getString(R.string.background_location_message), getResources().getString(R.string.background_location_title),
                    getString(R.string.background_location_allow));
            return false;
        }
        ActivityCompat.requestPermissions(baseActivity,
                new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 2);
        return false;
    }

    private void showPermissionDialog(BaseActivity baseActivity, String str, String str2, String str3) {
        Dialog current = this.permissionDialog;
        if (current != null) {
            int i = branchSeed + 85;
            branchCounter = i % 128;
            int i1 = i % 2;
            boolean showing;
            try {
                showing = current.isShowing();
            } catch (Exception e) {
                throw e;
            }
            if (showing) {
                return;
            }
        }
        LocationPermissionDialog dialog = new LocationPermissionDialog(this, this, str2, str, str3, true, baseActivity);
        int i;
        try {
            this.permissionDialog = dialog;
            i = !isFinishing() ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (i != 0) {
            this.permissionDialog.show();
            int i1 = branchSeed + 107;
            branchCounter = i1 % 128;
            int i2 = i1 % 2;
        }
    }

    public void dismissPermissionDialog() {
        int i = branchSeed + 41;
        branchCounter = i % 128;
        int i1 = i % 2;
        Dialog current = this.permissionDialog;
        if (current != null) {
            int i2 = branchSeed + 93;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            int i4;
            int i5;
            try {
                boolean showing = current.isShowing();
                i4 = 1;
                i5 = showing ? 1 : 0;
            } catch (Exception e) {
                throw e;
            }
            if (i5 != 0) {
                int i6 = branchSeed + 35;
                branchCounter = i6 % 128;
                if ((i6 % 2 == 0 ? 0 : i4) != 0) {
                    try {
                        this.permissionDialog.dismiss();
                        this.permissionDialog = null;
                    } catch (Exception e) {
                        throw e;
                    }
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    this.permissionDialog.dismiss();
                    this.permissionDialog = null;
                }
            }
        }
    }

    public final void openDial(String str) {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse(new StringBuilder("").append(str).toString()));
        startActivity(intent);
        int i = branchCounter + 113;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((BaseActivity) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void hideNavigation() {
        int i = branchCounter + 11;
        branchSeed = i % 128;
        int visibility;
        View button;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            ImageView back = this.backButton;
            visibility = 8;
            back.setVisibility(View.GONE);
            button = this.actionButton;
        } else {
            this.backButton.setVisibility(25);
            button = this.actionButton;
            visibility = 17;
        }
        button.setVisibility(visibility);
    }

    public final void setScanButtonVisible(boolean z) {
        try {
            ImageView button = this.scanButton;
            int i;
            Exception e;
            if ((z ? 71 : 67) != 67) {
                try {
                    int i1 = branchCounter + 23;
                    branchSeed = i1 % 128;
                    int i2 = i1 % 2;
                    i = 0;
                } catch (Exception e1) {
                    throw e1;
                }
                try {
                    int i1 = branchCounter + 97;
                    branchSeed = i1 % 128;
                    int i2 = i1 % 2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
            } else {
                i = 8;
            }
            try {
                button.setVisibility(i);
                return;
            } catch (Exception e1) {
                e = e1;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void openMain() {
        startActivity(new Intent(this, LocationActivity.class));
        overridePendingTransition(2130772010, 2130772012);
        int i = branchSeed + 117;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 90 : 77) != 77) {
            try {
                ((BaseActivity) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void openTerms(String str, boolean z) {
        Intent intent = new Intent(this, TermsActivity.class);
        l1: {
            if (!str.equals("")) {
                int i = branchSeed + 101;
                branchCounter = i % 128;
                if ((i % 2 != 0 ? 50 : 11) != 11) {
                    int i1 = 0;
                    int i2;
                    try {
                        int i3 = 28 / 0;
                        i2 = !z ? 1 : i1;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i2 != 1) {
                        intent.putExtra("renlaro_cashout_terms", str);
                        break l1;
                    }
                } else if (z) {
                    intent.putExtra("renlaro_cashout_terms", str);
                    break l1;
                }
                intent.putExtra("campaign_terms", str);
                int i1 = branchCounter + 107;
                branchSeed = i1 % 128;
                int i2 = i1 % 2;
            }
        }
        startActivity(intent);
        overridePendingTransition(2130772010, 2130772012);
        int i = branchCounter + 65;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 7 : 94) != 7) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    protected final void openSupport() {
        startActivity(new Intent(this, ContactActivity.class));
        overridePendingTransition(2130772010, 2130772012);
        int i = branchCounter + 109;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 16 : 23) != 23) {
            try {
                ((BaseActivity) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    protected final void openPoint(String str, int i) {
        Intent intent = new Intent(this, PointsActivity.class);
        intent.putExtra("point", Integer.parseInt(str));
        intent.putExtra("type", i);
        startActivity(intent);
        overridePendingTransition(2130772010, 2130772012);
        int i1 = branchSeed + 85;
        branchCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 66 : 60) != 66) {
            return;
        }
        try {
            int i2 = 77 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    protected final void returnToMain() {
        Intent intent = new Intent(this, LocationActivity.class);
        intent.addFlags(67108864);
        intent.addFlags(268435456);
        startActivity(intent);
        overridePendingTransition(2130772009, 2130772013);
        int i = branchSeed + 37;
        branchCounter = i % 128;
        int i1 = i % 2;
    }

    public final String getAndroidId() {
        int i = branchSeed + 55;
        branchCounter = i % 128;
        String string;
        if ((i % 2 != 0 ? 91 : 97) != 91) {
            string = Settings.Secure.getString(getContentResolver(), "android_id");
        } else {
            string = Settings.Secure.getString(getContentResolver(), "android_id");
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return string;
    }

    // Returns the installed Xposed framework version, or null when it is absent.
    public static Integer getXposedVersion(Context context) {
        int i;
        Method declaredMethod;
        Exception e;
        l1: {
            try {
                File file = new File("/system/framework/XposedBridge.jar");
                if (!file.exists()) {
                    return null;
                }
                i = 0;
                File dir = context.getDir("dex", 0);
                declaredMethod = new DexClassLoader(file.getPath(), dir.getPath(), null,
                        ClassLoader.getSystemClassLoader()).loadClass("de.robv.android.xposed.XposedBridge")
                        .getDeclaredMethod("getXposedVersion");
                if ((!declaredMethod.isAccessible() ? 11 : 38) == 38) {
                    break l1;
                }
            } catch (Exception e1) {
                e = e1;
                return null;
            }
            int i1 = branchSeed + 111;
            branchCounter = i1 % 128;
            if (i1 % 2 != 0) {}
            try {
                declaredMethod.setAccessible(true);
            } catch (Exception e1) {
                e = e1;
                return null;
            }
        }
        Integer version;
        try {
            version = (Integer) declaredMethod.invoke(null);
        } catch (Exception e1) {
            e = e1;
            return null;
        }
        int i1 = branchSeed + 101;
        branchCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : i) != 0) {
            try {
                ((BaseActivity) null).superHashCode();
                return version;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return version;
    }

    // Lists installed packages that declare themselves as Xposed modules.
    public static ArrayList<PackageInfo> getXposedModules(Context context) {
        try {
            ArrayList<PackageInfo> list = new ArrayList<>();
            Iterator<PackageInfo> iterator = context.getPackageManager().getInstalledPackages(128).iterator();
            while (true) {
                Exception e;
                try {
                    if ((iterator.hasNext() ? 88 : 60) != 88) {
                        return list;
                    }
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int i = branchSeed + 87;
                branchCounter = i % 128;
                int i1 = i % 2;
                PackageInfo info = iterator.next();
                Bundle metaData = info.applicationInfo.metaData;
                if ((metaData != null ? 0 : 1) != 0 || !metaData.containsKey("xposedmodule")) {
                    continue;
                }
                int i2 = branchSeed + 57;
                branchCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    try {
                        list.add(info);
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    try {
                        ((BaseActivity) null).superHashCode();
                        continue;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                try {
                    list.add(info);
                    continue;
                } catch (Exception e1) {
                    e = e1;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void openVoucherScan() {
        startActivity(new Intent(this, VoucherScanActivity.class));
        int counter;
        try {
            counter = BaseActivity.branchCounter;
        } catch (Exception e) {
            throw e;
        }
        int i = counter + 45;
        int i1 = i % 128;
        try {
            branchSeed = i1;
            int i2 = i % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    public final void openMessages() {
        startActivity(new Intent(this, NoticeActivity.class));
        overridePendingTransition(2130772010, 2130772012);
        int i = branchSeed + 113;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void openCampaign(String str) {
        Intent intent = new Intent(this, CampaignActivity.class);
        intent.putExtra("campaign_id", str);
        startActivity(intent);
        overridePendingTransition(2130772010, 2130772012);
        int i = branchSeed + 41;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 85 : 51) != 51) {
            try {
                int i1 = 26 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void openCampaignTime(String str) {
        Intent intent = new Intent(this, CampaignTimeActivity.class);
        intent.putExtra("campaign_id", str);
        startActivity(intent);
        overridePendingTransition(2130772010, 2130772012);
        int i = branchSeed + 91;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 78 : 24) != 24) {
            try {
                int i1 = 28 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void openCampaignField(String str) {
        Intent intent = new Intent(this, CampaignFieldActivity.class);
        intent.putExtra("campaign_id", str);
        startActivity(intent);
        overridePendingTransition(2130772010, 2130772012);
        int i = branchCounter + 77;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int i1 = 49 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void openSpecialDay() {
        startActivity(new Intent(this, SpecialDayActivity.class));
        overridePendingTransition(2130772010, 2130772012);
        int i = branchCounter + 43;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((BaseActivity) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void openPreferences() {
        startActivity(new Intent(this, SettingsActivity.class));
        overridePendingTransition(2130772010, 2130772012);
        int i = branchCounter + 123;
        branchSeed = i % 128;
        int i1 = i % 2;
    }

    public static void copyText(Context context, LabelView textView) {
        int i = branchCounter + 113;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 11 : 98) != 98) {
            ((ClipboardManager) context.getSystemService("clipboard"))
                    .setPrimaryClip(ClipData.newPlainText("text", textView.getText()));
            try {
                int i1 = 0 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                ((ClipboardManager) context.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("text", textView.getText()));
            } catch (Exception e) {
                throw e;
            }
        }
        int i1 = branchSeed + 47;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    public final void openRecharge(int i, int i1, boolean z) {
        Intent intent = new Intent(this, WalletRechargeActivity.class);
        intent.putExtra("min_wallet_recharge", i);
        intent.putExtra("wallet_balance", String.valueOf(i1));
        intent.putExtra("is_partial_payment", z);
        startActivity(intent);
        overridePendingTransition(2130772010, 2130772012);
        int i2 = branchCounter + 59;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    public final void openChoice() {
        startActivity(new Intent(this, ChoiceActivity.class));
        overridePendingTransition(2130772010, 2130772012);
        int i = branchSeed + 49;
        branchCounter = i % 128;
        int i1 = i % 2;
    }

    public final void openCashout(int i, int i1, String str, String str2) {
        Intent intent = new Intent(this, WithdrawActivity.class);
        intent.putExtra("driver_withdrawable_amount", i);
        intent.putExtra("wallet_balance", String.valueOf(i1));
        intent.putExtra("cashout_terms", str);
        intent.putExtra("cashout_fee", str2);
        startActivity(intent);
        overridePendingTransition(2130772010, 2130772012);
        int i2 = branchCounter + 15;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    public final void showCampaignDialog(boolean z, String str, String str2, String str3) {
        int i = branchSeed + 35;
        branchCounter = i % 128;
        l1: {
            Dialog current;
            if ((i % 2 != 0 ? 64 : 15) != 15) {
                current = this.campaignDialog;
                int i1;
                try {
                    ((BaseActivity) null).superHashCode();
                    i1 = current != null ? 3 : 5;
                } catch (Throwable e) {
                    throw e;
                }
                if (i1 == 5) {
                    break l1;
                }
            } else {
                current = this.campaignDialog;
                if ((current != null ? 1 : 0) == 0) {
                    break l1;
                }
            }
            if (current.isShowing()) {
                return;
            }
        }
        StringBuilder sb = new StringBuilder().append(getResources().getString(R.string.open_link_question)).append("").append(str)
                .append(" ?");
        this.campaignDialog = new ConfirmTermsDialog(this, this, sb.toString(), str2, str3, z);
        if (!isFinishing()) {
            int i1 = branchSeed + 27;
            branchCounter = i1 % 128;
            int i2 = i1 % 2;
            this.campaignDialog.show();
            int i3 = branchCounter + 85;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    // Compares a dotted version string with the installed app version.
    public final boolean isNewerVersion(String str) {
        String[] split;
        String[] split2;
        int length;
        int length2;
        try {
            split = str.split("\\.");
            split2 = getAppVersionName().split("\\.");
            length = split.length;
            length2 = split2.length;
        } catch (Exception e) {
            throw e;
        }
        if (length == length2) {
            int i = branchCounter + 5;
            branchSeed = i % 128;
            int index;
            if (i % 2 == 0) {
                index = 1;
            } else {
                index = 0;
            }
            for (; (index < length ? 1 : 0) == 1; index++) {
                if (Double.valueOf(split[index]).doubleValue() > Double.valueOf(split2[index]).doubleValue()) {
                    return true;
                }
                if ((Integer.valueOf(split[index]).equals(Integer.valueOf(split2[index])) ? 0 : 1) != 0) {
                    break;
                }
                int i2 = branchCounter + 9;
                branchSeed = i2 % 128;
                int i3 = i2 % 2;
            }
            int i2 = branchSeed + 63;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            return false;
        }
        return true;
    }

    public final void requestNotificationPolicyAccess() {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            if (Build.VERSION.SDK_INT >= 23) {
                int i = branchSeed + 85;
                branchCounter = i % 128;
                Exception e;
                if ((i % 2 != 0 ? 93 : 22) != 22) {
                    boolean granted;
                    int i1;
                    try {
                        granted = notificationManager.isNotificationPolicyAccessGranted();
                        i1 = 0;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    int i2;
                    try {
                        int i3 = 96 / 0;
                        i2 = !granted ? 1 : i1;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                    if (i2 != 1) {
                        return;
                    }
                } else if (notificationManager.isNotificationPolicyAccessGranted()) {
                    return;
                }
                if (!isPolicyAccessExempt()) {
                    Intent intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                    try {
                        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                        startActivity(intent);
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    int i1 = branchCounter + 23;
                    branchSeed = i1 % 128;
                    int i2 = i1 % 2;
                }
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private boolean isPolicyAccessExempt() {
        l1: {
            try {
                AppPreferences.init(this);
                JSONArray jSONArray = new JSONArray(AppPreferences.getNotAvailableDndDevices());
                if (jSONArray.length() > 0 && (!jSONArray.toString().contains(Build.MODEL) ? 1 : 0) != 1) {
                    break l1;
                }
                if ((Build.VERSION.SDK_INT < 29 ? 35 : 9) == 35) {
                    break l1;
                }
            } catch (JSONException e) {
                e.getMessage();
                return false;
            } catch (RuntimeException e) {
                e.getMessage();
                return false;
            }
            int i = branchCounter + 11;
            branchSeed = i % 128;
            int i1 = i % 2;
            return false;
        }
        int i = branchCounter + 93;
        branchSeed = i % 128;
        int i1 = i % 2;
        return true;
    }

    public final void playBeep() {
        int i = branchSeed + 51;
        branchCounter = i % 128;
        int i1 = i % 2;
        RuntimeException e;
        l1: {
            Ringtone current;
            l2: {
                try {
                    if ((i1 != 0 ? 35 : 41) != 35) {
                        current = BaseActivity.ringtone;
                        if ((current != null ? 85 : 66) != 66) {
                            break l2;
                        }
                        break l1;
                    }
                    current = BaseActivity.ringtone;
                } catch (RuntimeException e1) {
                    e = e1;
                    return;
                }
                try {
                    int i2 = 25 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
                if (current == null) {
                    break l1;
                }
            }
            int i2 = branchSeed + 41;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            try {
                current.stop();
            } catch (RuntimeException e1) {
                e = e1;
                return;
            }
        }
        l3: {
            try {
                BaseActivity.ringtone = RingtoneManager.getRingtone(this,
                        Uri.parse(new StringBuilder("android.resource://").append(getPackageName())
                        .append(decodeXor(getApplicationInfo().targetSdkVersion + 43819, new char[]{})
                        .intern()).append(com.renlaro.driver.R.raw.beep).toString()));
                if (Build.VERSION.SDK_INT < 28) {
                    break l3;
                }
            } catch (RuntimeException e1) {
                e = e1;
                return;
            }
            int i2 = branchCounter + 87;
            branchSeed = i2 % 128;
            int i3 = i2 % 2;
            try {
                BaseActivity.ringtone.setLooping(true);
            } catch (RuntimeException e1) {
                e = e1;
                return;
            }
        }
        try {
            BaseActivity.ringtone.play();
            scheduleBeepStop();
            return;
        } catch (RuntimeException e1) {
            e = e1;
            return;
        }
    }

    public final void stopBeep() {
        l1: {
            try {
                if ((ringtone != null ? 1 : 0) == 0) {
                    break l1;
                }
                if (Build.VERSION.SDK_INT >= 28) {
                    ringtone.setLooping(false);
                }
                ringtone.stop();
                cancelNotification();
            } catch (RuntimeException e) {
                return;
            }
            int i = branchSeed + 61;
            branchCounter = i % 128;
            int i1 = i % 2;
        }
        int i = branchCounter + 9;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 27 : 80) != 27) {
            return;
        }
        try {
            ((BaseActivity) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void scheduleBeepStop() {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            BaseActivity driverActivity = this;
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    driverActivity.stopBeep();
                    handler.removeCallbacks(this);
                }
            }, AppPreferences.getBeepDurationSeconds() * 1000L);
        } catch (RuntimeException e) {
            return;
        }
        int i = branchSeed + 49;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((BaseActivity) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void cancelNotification() {
        int i = branchSeed + 125;
        branchCounter = i % 128;
        NotificationManager notificationManager;
        int id;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            notificationManager = (NotificationManager) getSystemService("notification");
            id = 2017;
        } else {
            notificationManager = (NotificationManager) getSystemService("notification");
            id = 32286;
        }
        notificationManager.cancel(id);
        int i2 = branchCounter + 45;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    public static String getDeviceInfo() {
        String str = new StringBuilder("Manufacturer: ").append(Build.MANUFACTURER).append(", Model: ")
                .append(Build.MODEL).append(", Version: ").append(Build.VERSION.RELEASE).toString();
        int i = branchCounter + 125;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 14 : 6) != 14) {
            return str;
        }
        try {
            ((BaseActivity) null).superHashCode();
            return str;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final boolean isModelExcluded() {
        Throwable e;
        l1: {
            Throwable e1;
            l2: {
                l3: {
                    JSONArray jSONArray;
                    try {
                        AppPreferences.init(this);
                        jSONArray = new JSONArray(AppPreferences.getLowMemoryDevices());
                        if ((jSONArray.length() > 0 ? 5 : 61) == 61) {
                            break l3;
                        }
                    } catch (JSONException e2) {
                        e = e2;
                        break l1;
                    } catch (RuntimeException e2) {
                        e1 = e2;
                        break l2;
                    }
                    int i = branchSeed + 17;
                    branchCounter = i % 128;
                    int i1 = i % 2;
                    boolean contains;
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (i1 == 0) {
                            if (!jSONArray.toString().contains(Build.MODEL)) {
                                break l3;
                            }
                            return true;
                        }
                        contains = jSONArray.toString().contains(Build.MODEL);
                    } catch (JSONException e2) {
                        e = e2;
                        break l1;
                    } catch (RuntimeException e2) {
                        e1 = e2;
                        break l2;
                    }
                    try {
                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            int i2 = 52 / 0;
                        } catch (JSONException e2) {
                            e = e2;
                            break l1;
                        } catch (RuntimeException e2) {
                            e1 = e2;
                            break l2;
                        }
                    } catch (Throwable e2) {
                        throw e2;
                    }
                    if (contains) {
                        return true;
                    }
                }
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    if ((Build.VERSION.SDK_INT < 29 ? 0 : 1) != 1) {
                        return true;
                    }
                } catch (JSONException e2) {
                    e = e2;
                    break l1;
                } catch (RuntimeException e2) {
                    e1 = e2;
                    break l2;
                }
                int i = branchSeed + 77;
                branchCounter = i % 128;
                if ((i % 2 != 0 ? 3 : 50) != 50) {
                    try {
                        int length = ((Object[]) null).length;
                        return false;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
                return false;
            }
            e1.getMessage();
            return false;
        }
        e.getMessage();
        return false;
    }

    public final boolean isPackageInstalled(String str) {
        int i = branchCounter + 101;
        branchSeed = i % 128;
        PackageManager manager = (i % 2 == 0 ? 1 : 0) != 1 ? getPackageManager() : getPackageManager();
        try {
            manager.getPackageInfo(str, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
            return false;
        }
    }

    public static boolean isMapsEnabled(Context context) {
        int i = branchSeed + 55;
        branchCounter = i % 128;
        int i1 = i % 2;
        PackageManager packageManager = context.getPackageManager();
        boolean enabled;
        try {
            enabled = packageManager.getApplicationInfo("com.google.android.apps.maps", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        int i2 = branchSeed + 115;
        branchCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 34 : 99) != 99) {
            try {
                ((BaseActivity) null).superHashCode();
                return enabled;
            } catch (Throwable e) {
                throw e;
            }
        }
        return enabled;
    }

    public final void openStore(String str) {
        StringBuilder sb = new StringBuilder(decodeXor(58439
                - (ViewConfiguration.getPressedStateDuration() >> 16),
                new char[]{}).intern()).append(str);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
        intent.setPackage("com.android.vending");
        startActivity(intent);
        int i = branchSeed + 105;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 68 : 81) != 81) {
            try {
                ((BaseActivity) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void openHost() {
        startActivity(new Intent(this, LocationActivity.class));
        overridePendingTransition(2130772010, 2130772012);
        int i = branchCounter + 33;
        branchSeed = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int i1 = 54 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void showRetryPrompt(String str, JSONArray jSONArray) {
        try {
            Dialog current;
            int i;
            Exception e;
            try {
                current = this.retryDialog;
                i = current != null ? 2 : 44;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if (i != 44 && current.isShowing()) {
                return;
            }
            BaseActivity driverActivity = this;
            this.retryDialog = new RetryDialog(this, str, jSONArray) {
                @Override
                public final void onRetry() {
                    BaseActivity.closeRetryDialog(driverActivity);
                    driverActivity.openProfile(false);
                }
            };
            if ((!isFinishing() ? 77 : 87) == 87) {
                return;
            }
            int i1 = branchCounter + 65;
            branchSeed = i1 % 128;
            int i2 = i1 % 2;
            this.retryDialog.show();
            try {
                int i3 = branchCounter + 27;
                branchSeed = i3 % 128;
                int i4 = i3 % 2;
                return;
            } catch (Exception e1) {
                e = e1;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void dismissRetryDialog() {
        Dialog current;
        int i;
        int i1;
        try {
            current = this.retryDialog;
            i = 1;
            i1 = current != null ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (i1 != 0) {
            int i2 = branchSeed + 17;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            int i4;
            try {
                i4 = current.isShowing() ? 0 : i;
            } catch (Exception e) {
                throw e;
            }
            if (i4 == 0) {
                int i5 = branchCounter + 3;
                branchSeed = i5 % 128;
                int i6 = i5 % 2;
                this.retryDialog.dismiss();
                this.retryDialog = null;
            }
        }
    }

    // Decodes a string from character pairs looked up in the cipher table.
    private static String decodePairs(byte b, char[] cs, int i) {
        i = Math.min(i, cs.length);
        String s;
        synchronized (PairCipherState.lock) {
            char[] table = BaseActivity.cipherTable;
            char step = BaseActivity.cipherStep;
            char[] out = new char[i];
            int length;
            if (i % 2 != 0) {
                length = i - 1;
                out[length] = (char) (cs[length] - b);
            } else {
                length = i;
            }
            int i2 = 0;
            if (length > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < length) {
                    PairCipherState.first = cs[PairCipherState.index];
                    PairCipherState.second = cs[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        out[PairCipherState.index] = (char) (PairCipherState.first - b);
                        out[PairCipherState.index + 1] = (char) (PairCipherState.second - b);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / step;
                        PairCipherState.firstColumn = PairCipherState.first % step;
                        PairCipherState.secondRow = PairCipherState.second / step;
                        PairCipherState.secondColumn = PairCipherState.second % step;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + step - 1) % step;
                            PairCipherState.secondRow = (PairCipherState.secondRow + step - 1) % step;
                            int i3 = PairCipherState.firstRow * step + PairCipherState.firstColumn;
                            int i4 = PairCipherState.secondRow * step + PairCipherState.secondColumn;
                            out[PairCipherState.index] = table[i3];
                            out[PairCipherState.index + 1] = table[i4];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + step - 1) % step;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + step - 1) % step;
                            int i3 = PairCipherState.firstRow * step + PairCipherState.firstColumn;
                            int i4 = PairCipherState.secondRow * step + PairCipherState.secondColumn;
                            out[PairCipherState.index] = table[i3];
                            out[PairCipherState.index + 1] = table[i4];
                        } else {
                            int i3 = PairCipherState.firstRow * step + PairCipherState.secondColumn;
                            int i4 = PairCipherState.secondRow * step + PairCipherState.firstColumn;
                            out[PairCipherState.index] = table[i3];
                            out[PairCipherState.index + 1] = table[i4];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            for (; i2 < i; i2++) {
                out[i2] ^= 0x359a;
            }
            s = new String(out);
        }
        return s;
    }

    // Decodes a string by XOR-ing each character with a position-dependent key.
    private static String decodeXor(int seed, char[] cs) {
        String s;
        synchronized (XorCipherState.lock) {
            XorCipherState.seed = seed;
            char[] out = new char[cs.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < cs.length) {
                out[XorCipherState.index] = (char) (int) (cs[XorCipherState.index]
                        ^ XorCipherState.index * XorCipherState.seed ^ cipherKey);
                XorCipherState.index++;
            }
            s = new String(out);
        }
        return s;
    }

    protected boolean isScreenReady() {
        return false;
    }

    public void onBackAction() {
        onBackPressed();
    }

    @Override
    public void onStateChanged(boolean enabled) {
    }

    @Override
    public void onStatusChanged(boolean online) {
    }

    @Override
    public void onEventStarted() {
    }

    @Override
    public void onEventUpdated() {
    }

    @Override
    public void onEventFinished() {
    }

    @Override
    public void onClick(View view) {
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class ActionReceiver extends BroadcastReceiver {
        private static int branchCounter;
        private static int branchSeed = 1;
        private static char[] cipherTable = {};
        private BaseActivity owner;

        public ActionReceiver() {
            owner = BaseActivity.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            action.hashCode();
            int hashCode = action.hashCode();
            int i = -1;
            int i1 = 0;
            switch (hashCode) {
                case -1184851779:
                    if (action.equals(decode(false, new int[]{},
                            new byte[]{}).intern())) {
                        int i2 = branchCounter + 25;
                        branchSeed = i2 % 128;
                        int i3 = i2 % 2;
                        i = 0;
                    }
                    break;
                case -1172645946:
                    if (action.equals(decode(true, new int[]{}, null).intern())) {
                        int i2 = branchSeed + 25;
                        branchCounter = i2 % 128;
                        if ((i2 % 2 != 0 ? 1 : 0) == 1) {
                            i = 0;
                            break;
                        }
                        i = 1;
                    }
                    break;
                case -253234093:
                    if ((action.equals(decode(false, new int[]{},
                            new byte[]{}).intern()) ? 0 : 1) != 0) {
                        break;
                    }
                    i = 2;
                    break;
                case 145727869:
                    if (action.equals(decode(true, new int[]{},
                            new byte[]{}).intern())) {
                        i = 3;
                    }
                    break;
                case 1356726490:
                    if (action.equals(decode(true, new int[]{},
                            new byte[]{}).intern())) {
                        i = 4;
                    }
                    break;
                default:
                    break;
            }
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                return;
                            }
                            if (BaseActivity.getEventCallback(owner) != null) {
                                BaseActivity.getEventCallback(owner).onEventFinished();
                                return;
                            }
                        } else if ((BaseActivity.getEventCallback(owner) != null ? 1 : i1) != 0) {
                            int i2 = branchSeed + 79;
                            branchCounter = i2 % 128;
                            int i3 = i2 % 2;
                            BaseActivity.getEventCallback(owner).onEventUpdated();
                            return;
                        }
                    } else if ((BaseActivity.getEventCallback(owner) != null ? 1 : i1) != 0) {
                        int i2 = branchCounter + 89;
                        branchSeed = i2 % 128;
                        if (i2 % 2 == 0) {
                            BaseActivity.getEventCallback(owner).onEventStarted();
                            try {
                                ((ActionReceiver) null).superHashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            BaseActivity.getEventCallback(owner).onEventStarted();
                        }
                        return;
                    }
                } else if ((BaseActivity.getDataCallback(owner) != null ? 10 : 22) == 10) {
                    BaseActivity.getDataCallback(owner).onStatusChanged(CurrencyUtils.getCurrentStatus(context));
                    return;
                }
            } else if ((BaseActivity.getDataCallback(owner) != null ? 61 : 41) != 41) {
                int i2 = branchSeed + 95;
                branchCounter = i2 % 128;
                int i3 = i2 % 2;
                BaseActivity.getDataCallback(owner).onStateChanged(CurrencyUtils.getCurrentState(context));
            }
        }

        // Decodes an action name: optional bit expansion, rotation, reversal and offset.
        private static String decode(boolean reverse, int[] is, byte[] bs) {
            String s;
            synchronized (ShiftCipherState.lock) {
                int start = is[0];
                int length = is[1];
                int offset = is[2];
                int rotation = is[3];
                char[] table = cipherTable;
                char[] out = new char[length];
                System.arraycopy(table, start, out, 0, length);
                if (bs != null) {
                    char[] expanded = new char[length];
                    ShiftCipherState.index = 0;
                    char c = '\0';
                    while (ShiftCipherState.index < length) {
                        if (bs[ShiftCipherState.index] == 1) {
                            expanded[ShiftCipherState.index] = (char) ((out[ShiftCipherState.index] << 1) + 1 - c);
                        } else {
                            expanded[ShiftCipherState.index] = (char) ((out[ShiftCipherState.index] << 1) - c);
                        }
                        c = expanded[ShiftCipherState.index];
                        ShiftCipherState.index++;
                    }
                    out = expanded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(out, 0, copy, 0, length);
                    int i4 = length - rotation;
                    System.arraycopy(copy, 0, out, i4, rotation);
                    System.arraycopy(copy, rotation, out, 0, i4);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        reversed[ShiftCipherState.index] = out[length - ShiftCipherState.index - 1];
                        ShiftCipherState.index++;
                    }
                    out = reversed;
                }
                if (offset > 0) {
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        out[ShiftCipherState.index] = (char) (out[ShiftCipherState.index] - is[2]);
                        ShiftCipherState.index++;
                    }
                }
                s = new String(out);
            }
            return s;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Working state of the decoders above, guarded by each holder's lock.
    static final class PairCipherState {
        static final Object lock = new Object();
        static int index;
        static int first;
        static int second;
        static int firstRow;
        static int firstColumn;
        static int secondRow;
        static int secondColumn;
    }

    static final class XorCipherState {
        static final Object lock = new Object();
        static int seed;
        static int index;
    }

    static final class ShiftCipherState {
        static final Object lock = new Object();
        static int index;
    }
}
