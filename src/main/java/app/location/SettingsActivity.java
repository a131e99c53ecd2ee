/*
 * Runs the settings screen: three switches write straight to AuthSession, a label shows the stored
 * protocol, and clickable rows open one of three dialogs. Each dialog is kept in a field and
 * rebuilt only when absent or not showing; the dialogs clear those fields themselves when closed.
 * The nested BaseDialog inflates the location options layout, assigns the activity's switch fields
 * from it, and calls its subclass's apply methods while constructing to load saved state.
 * Callbacks from the base activity map enabled states and event changes onto inherited helpers.
 */
package app.location;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Settings screen with switches and option dialogs.
 */
public class SettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private SwitchCompat minSwitch;

    private SwitchCompat enhancedLocationSwitch;

    private SwitchCompat fastSwitch;

    private SwitchCompat plainSwitch;

    private LinearLayout protocolWrapper;

    private LinearLayout navigationRow;

    private LinearLayout locationRow;

    private PlaceListDialog protocolDialog;

    /**
     * Package-private so PrimaryToggleDialog can dismiss it and set it to null; null means none is
     * open.
     */
    BaseDialog optionsDialog;

    /**
     * Assigned by BaseDialog from the dialog layout, so it stays null until an options dialog has
     * been built.
     */
    androidx.appcompat.widget.SwitchCompat improvedLocationSwitch;

    androidx.appcompat.widget.SwitchCompat edgeExtrapolationSwitch;

    /**
     * Set to null by NavigationAppDialog when it is done or cancelled.
     */
    NavigationAppChooser navigationAppDialog;

    /**
     * Also written by ListPickerDialog after a protocol is picked.
     */
    LabelView roleSelection;

    private LabelView statusText;

    /**
     * Taken from the dialog layout by BaseDialog and hidden there.
     */
    private View substanceSpinner;

    /**
     * Set once the user clicks the improved location switch.
     */
    boolean improvedLocationChanged = false;

    /**
     * Called when the activity is starting
     * @param savedInstanceState previously saved state, or null
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        this.bindViews();
        this.showMessage(getResources().getString(R.string.settings_title));

        plainSwitch = (SwitchCompat) findViewById(R.id.switch_plain);
        fastSwitch = (SwitchCompat) findViewById(R.id.switch_fast);
        minSwitch = (SwitchCompat) findViewById(R.id.switch_min);
        // Listeners are attached before the setChecked calls below, so restoring a saved true
        // value fires onCheckedChanged, which writes the same value back.
        minSwitch.setOnCheckedChangeListener(this);
        plainSwitch.setOnCheckedChangeListener(this);
        fastSwitch.setOnCheckedChangeListener(this);

        statusText = (LabelView) findViewById(R.id.role_selection_info);
        roleSelection = (LabelView) findViewById(R.id.role_selection);
        protocolWrapper = (LinearLayout) findViewById(R.id.protocol_wrapper);
        roleSelection.setOnClickListener(this);
        protocolWrapper.setOnClickListener(this);

        statusText.setText(getDeviceInfo());

        // Values and labels are read by the same index, so both arrays must keep the same order
        // and length.
        TypedArray protocolValues = getResources().obtainTypedArray(R.array.pref_language_values);
        TypedArray protocolDescriptions = getResources().obtainTypedArray(R.array.pref_language_labels);

        //get descriptions of protocol
        for(int location = 0, max = protocolValues.length(); location < max; location++)
        {
            // The first match sets the label; with no match the label keeps its layout text.
            if(TextUtils.equals(AuthSession.getProtocol(), protocolValues.getString(location)))
            {
                roleSelection.setText(protocolDescriptions.getString(location));
                break;
            }
        }
        minSwitch.setChecked(AuthSession.isMinEnabled());
        plainSwitch.setChecked(AuthSession.isPlainEnabled());
        fastSwitch.setChecked(AuthSession.isFastEnabled());

        // The navigation row opens the options dialog and the location row opens the navigation
        // app chooser, as onClick maps them.
        navigationRow = (LinearLayout) findViewById(R.id.log_axes_navigation);
        locationRow = (LinearLayout) findViewById(R.id.log_axes_location);
        navigationRow.setOnClickListener(this);
        locationRow.setOnClickListener(this);
    }

    /**
     * Called when the activity will start interacting with the user
     */
    @Override
    public void onResume() {
        super.onResume();
        // Registers this activity again each time it returns to the front.
        setDataCallback(this);
        setEventCallback(this);
    }

    @Override
    public final void onBackAction() {
        onBackPressed();
    }

    /**
     * Opens the dialog that belongs to the clicked row unless it is already showing.
     * @param view the clicked view
     */
    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.protocol_wrapper) {
            // Taps while the dialog is showing do nothing; a hidden or missing one is replaced.
            if (protocolDialog == null || !protocolDialog.isShowing())
            {
                protocolDialog = new ListPickerDialog(this, this);
                protocolDialog.show();
            }
        } else if (view.getId() == R.id.log_axes_navigation) {
            if (optionsDialog == null || !optionsDialog.isShowing()) {
                // Building it already loads the saved toggles into the switches through the apply
                // methods.
                optionsDialog = new PrimaryToggleDialog(this, this);
                // When finishing, the dialog is kept but not shown; since it is not showing, the
                // next tap replaces it.
                if (!isFinishing())
                    optionsDialog.show();
            }
        } else if (view.getId() == R.id.log_axes_location) {
            if (navigationAppDialog == null || !navigationAppDialog.isShowing()) {
                navigationAppDialog = new NavigationAppDialog(this, this);
                if (!isFinishing())
                    navigationAppDialog.show();
            }
        }
    }

    /**
     * Called whenever the checked state of a switch changes.
     * @param view  the compound button view whose state has changed
     * @param isChecked the new checked state of the view
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Each switch writes its new state straight to AuthSession; there is no confirm step.
        if (view.getId() == R.id.switch_plain) {
            if (isChecked) {
                AuthSession.setPlainEnabled(true);
            } else {
                AuthSession.setPlainEnabled(false);
            }
        } else if (view.getId() == R.id.switch_fast) {
            if (isChecked) {
                AuthSession.setFastEnabled(true);
            } else {
                AuthSession.setFastEnabled(false);
            }
        } else if (view.getId() == R.id.switch_min) {
            if (isChecked) {
                AuthSession.setMinEnabled(true);
            } else {
                AuthSession.setMinEnabled(false);
            }
        }
    }

    /**
     * Goes back with a custom transition animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the transition applies to the finish it starts.
        this.overridePendingTransition(2130772009, 2130772013);
    }
    @Override
    public final void onStateChanged(boolean enabled)
    {
        // An enabled state removes the location dialog; any other state shows it.
        if (enabled)
        {
            dismissLocationDialog();
            return;
        }
        showLocationDialog();
    }

    @Override
    public final void onStatusChanged(boolean enabled)
    {
        if (enabled)
        {
            dismissSettingsDialog();
            return;
        }
        showSettingsDialog();
    }

    @Override
    protected final boolean isScreenReady()
    {
        return false;
    }

    /**
     * Each event callback resets a different part of the saved state and then returns to the home
     * screen through inherited helpers.
     */
    @Override
    public final void onEventStarted()
    {
        resetStatusAndOpenHome();
    }

    @Override
    public final void onEventUpdated()
    {
        resetModeAndOpenHome();
    }

    /**
     * Responses are ignored on this screen.
     */
    @Override
    public final void onResponse(String paramString, int paramInt) {

    }

    @Override
    public final void onEventFinished()
    {
        resetAllAndOpenHome();
    }

    /**
     * Inner class, so each instance belongs to the SettingsActivity that created it; subclasses
     * construct it with activity.super(context).
     */
    public abstract class BaseDialog
            extends Dialog
            implements View.OnClickListener
    {
        SettingsActivity settings;
        private LinearLayout container;
        private ActionButton button;

        public BaseDialog(Context paramContext) {
            super(paramContext);

            // Set before the apply methods below, which read fields through settings.
            this.settings = SettingsActivity.this;

            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dialog_location_options);

            // These assign the outer activity's fields, so each new dialog points the activity's
            // switch references at its own views.
            enhancedLocationSwitch = (androidx.appcompat.widget.SwitchCompat) findViewById(R.id.check_enhanced_location_dialog);
            improvedLocationSwitch = (androidx.appcompat.widget.SwitchCompat) findViewById(R.id.check_ied_improved_location);
            edgeExtrapolationSwitch = (androidx.appcompat.widget.SwitchCompat) findViewById(R.id.check_ied_stream_edge_extrapolation);
            container = (LinearLayout) findViewById(R.id.alert_wrapper);
            substanceSpinner = findViewById(R.id.substance_spinner);

            ActionButton okButton = (ActionButton) findViewById(R.id.button_ok);
            ActionButton cancelButton = (ActionButton) findViewById(R.id.btn_cancel);
            button = okButton;
            cancelButton.setOnClickListener(this);
            button.setOnClickListener(this);
            improvedLocationSwitch.setOnClickListener(this);
            edgeExtrapolationSwitch.setOnClickListener(this);
            enhancedLocationSwitch.setOnClickListener(this);
            // These subclass overrides run before the subclass constructor body, so they may only
            // use state set up here or in the activity.
            applyEdgeExtrapolation(Boolean.valueOf(AuthSession.isEdgeExtrapolationEnabled()));
            applyImprovedLocation(Boolean.valueOf(AuthSession.isImprovedLocationEnabled()));
            // The alert area and spinner in the shared layout start hidden.
            container.setVisibility(View.GONE);
            substanceSpinner.setVisibility(View.GONE);
            // Each listener consumes move events so a drag cannot flip the switch, while taps
            // still reach onClick.
            enhancedLocationSwitch.setOnTouchListener(new SwallowMoveTouchListener2());
            improvedLocationSwitch.setOnTouchListener(new SwallowMoveTouchListener3());
            edgeExtrapolationSwitch.setOnTouchListener(new SwallowMoveTouchListener());

            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Stretches the window to full width and clears its default background.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setAttributes(attributes);
            // Back presses and outside taps do not close it; only the two buttons do, through
            // cancel and onConfirm.
            setCancelable(false);
        }

        public abstract void onConfirm();

        public abstract void applyEdgeExtrapolation(Boolean booleanToTest);

        public abstract void applyImprovedLocation(Boolean booleanToTest);

        @Override
        public void onClick(View view)
        {
            // Click listeners run after a switch has toggled, so isChecked already gives the new
            // value.
            if (view.getId() == R.id.check_enhanced_location_dialog)
            {
                enhancedLocationSwitch.isChecked();
            }
            else if (view.getId() == R.id.check_ied_stream_edge_extrapolation)
            {
                applyEdgeExtrapolation(Boolean.valueOf(edgeExtrapolationSwitch.isChecked()));
            }
            else if (view.getId() == R.id.check_ied_improved_location)
            {
                // Set before applying so the subclass also writes the improved location mode; it
                // stays set for the rest of the activity's life.
                settings.improvedLocationChanged = true;
                applyImprovedLocation(Boolean.valueOf(improvedLocationSwitch.isChecked()));
            }
            else
            {
                if (view.getId() == R.id.btn_cancel)
                {
                    cancel();
                    return;
                }
                if (view.getId() == R.id.button_ok)
                {
                    onConfirm();
                }
            }
        }
    }
}
