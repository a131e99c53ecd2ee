package app.location;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.renlaro.driver.R;

/**
 * Lets the driver choose the navigation app, Google Maps (0) or Waze (1). A tap on either choice
 * goes to its hook with both buttons; Done goes to onDone and Cancel to cancel.
 */
public abstract class NavigationAppChooser extends Dialog implements View.OnClickListener {
    private RadioButton googleButton;
    private RadioButton wazeButton;

    public NavigationAppChooser(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_navigation_app);
        googleButton = (RadioButton) findViewById(R.id.navigation_google);
        wazeButton = (RadioButton) findViewById(R.id.navigation_waze);
        // Preference 0 checks Google and 1 checks Waze; any other value leaves both buttons
        // unchecked.
        googleButton.setChecked(AppPreferences.getIsGoogleNavigationSelected() == 0);
        wazeButton.setChecked(AppPreferences.getIsGoogleNavigationSelected() == 1);
        googleButton.setOnClickListener(this);
        wazeButton.setOnClickListener(this);
        findViewById(R.id.navigation_done).setOnClickListener(this);
        findViewById(R.id.navigation_cancel).setOnClickListener(this);
        // Width is set after setContentView, and the transparent background lets the layout draw
        // its own frame.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Neither hook is followed by a change of checked state here; the hook gets both buttons to
     * update them itself.
     */
    public abstract void onGoogleMapsChosen(RadioButton googleButton, RadioButton wazeButton);

    public abstract void onWazeChosen(RadioButton googleButton, RadioButton wazeButton);

    public abstract void onDone();

    @Override
    public void onClick(View view) {
        // Buttons are matched by identity with the fields, the other views by id.
        if (view == googleButton) {
            onGoogleMapsChosen(googleButton, wazeButton);
        } else if (view == wazeButton) {
            onWazeChosen(googleButton, wazeButton);
        } else if (view.getId() == R.id.navigation_done) {
            onDone();
        } else {
            cancel();
        }
    }
}
